/*
 * Empty final class: it declares no fields or methods and holds no state.
 */
package com.draletia.vvic.fragment;

public final class FragmentUtility {
}
