/*
 * Declares an empty final class with no fields or methods.
 */
package com.draletia.vvic.fragment;

public final class UnusedFragmentC {
}
