/*
 * Declares a final class that has no declared fields or methods.
 */
package com.draletia.vvic.activity;

public final class c2_2 {
}
