package com.lorlavik.lib.ui.view;

/**
 * Final class with an empty body; it declares no fields or methods.
 */
public final class UiUtils {
}
