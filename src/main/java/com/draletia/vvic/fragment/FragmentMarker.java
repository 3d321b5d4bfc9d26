/*
 * Declares an empty final class that has no members at all.
 */
package com.draletia.vvic.fragment;

public final class FragmentMarker
{
}
