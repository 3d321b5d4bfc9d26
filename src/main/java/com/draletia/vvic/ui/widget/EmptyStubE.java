/*
 * Declares an empty final class with no fields or methods.
 */
package com.draletia.vvic.ui.widget;

public final class EmptyStubE {
}
