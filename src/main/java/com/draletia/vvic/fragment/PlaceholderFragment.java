/*
 * Declares an empty final class holding no fields or methods.
 */
package com.draletia.vvic.fragment;

public final class PlaceholderFragment {
}
