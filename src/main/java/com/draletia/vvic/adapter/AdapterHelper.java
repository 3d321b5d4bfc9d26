/*
 * Empty final class with no members, state or behavior.
 */
package com.draletia.vvic.adapter;

public final class AdapterHelper {
}
