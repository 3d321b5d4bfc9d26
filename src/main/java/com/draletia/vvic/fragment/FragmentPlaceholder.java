package com.draletia.vvic.fragment;

/**
 * Final class with no members; it holds no state or behavior.
 * Declares no members and, being final, cannot be extended.
 * Holds no fields or methods and, being final, cannot be subclassed.
 */
public final class FragmentPlaceholder {
}
