/*
 * Declares a final class with no fields or methods.
 */
package com.draletia.vvic.business;

public final class PlaceholderUtils {
}
