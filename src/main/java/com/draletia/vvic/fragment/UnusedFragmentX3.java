/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.draletia.vvic.fragment;

public final class UnusedFragmentX3 {
}
