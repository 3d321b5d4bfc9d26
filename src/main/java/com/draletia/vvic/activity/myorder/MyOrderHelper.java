/*
 * Holds an empty final class that declares no fields or methods.
 */
package com.draletia.vvic.activity.myorder;

public final class MyOrderHelper {
}
