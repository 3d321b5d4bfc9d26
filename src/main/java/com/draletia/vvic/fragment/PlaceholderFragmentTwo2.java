/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.draletia.vvic.fragment;

public final class PlaceholderFragmentTwo2 {}
