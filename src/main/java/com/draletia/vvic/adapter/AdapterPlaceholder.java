/*
 * Declares an empty final class that has no fields or methods.
 */
package com.draletia.vvic.adapter;

public final class AdapterPlaceholder {
}
