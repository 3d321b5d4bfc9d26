/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.draletia.vvic.adapter;

public final class PlaceholderOne {
}
