package com.draletia.vvic.fragment;

/**
 * Declares no members and, being final, cannot be extended.
 */
public final class FragmentPlaceholder {
}
