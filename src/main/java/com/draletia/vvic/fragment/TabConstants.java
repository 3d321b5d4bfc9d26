/*
 * Declares an empty final class without any fields or methods.
 */
package com.draletia.vvic.fragment;

public final class TabConstants {}
