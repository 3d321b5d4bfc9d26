/*
 * Declares an empty final class with nothing inside it.
 */
package com.draletia.vvic.fragment;

public final class VerifyFragmentHelper {
}
