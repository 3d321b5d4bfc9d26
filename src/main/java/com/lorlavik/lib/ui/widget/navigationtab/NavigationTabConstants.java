/*
 * Empty final class that declares no members.
 */
package com.lorlavik.lib.ui.widget.navigationtab;

public final class NavigationTabConstants {
}
