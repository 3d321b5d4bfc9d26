/*
 * Declares a final class with no members of its own, so it holds no state or behavior.
 */
package com.draletia.vvic.globalSite.fragment;

public final class GlobalFragmentUtils {
}
