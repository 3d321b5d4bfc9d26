/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.draletia.vvic.fragment;

public final class PlaceholderFragmentThree {
}
