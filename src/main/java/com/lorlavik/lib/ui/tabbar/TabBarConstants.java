/*
 * Declares an empty final class with no members in the tab bar package.
 */
package com.lorlavik.lib.ui.tabbar;

public final class TabBarConstants {
}
