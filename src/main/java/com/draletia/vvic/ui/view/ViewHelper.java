/*
 * A final class with no members and no helper methods.
 */
package com.draletia.vvic.ui.view;

public final class ViewHelper {}
