package com.draletia.vvic.fragment;

/**
 * Final class with no members; it holds no state or behavior.
 * Holds no fields or methods and, being final, cannot be subclassed.
 */
public final class FragmentStub {
}
