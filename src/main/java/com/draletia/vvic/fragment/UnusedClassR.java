/*
 * Declares a final class whose body is empty, so it holds no state.
 */
package com.draletia.vvic.fragment;

public final class UnusedClassR {}
