/*
 * Empty final utility class that declares no members or behavior.
 */
package com.draletia.vvic.adapter;

public final class AdapterUtils {
}
