/*
 * Declares an empty final class that has no fields or methods.
 */
package com.draletia.vvic.fragment;

public final class ReservedFragmentOne {
}
