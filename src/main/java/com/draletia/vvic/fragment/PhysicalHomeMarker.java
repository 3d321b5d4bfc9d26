/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package com.draletia.vvic.fragment;

public final class PhysicalHomeMarker {
}
