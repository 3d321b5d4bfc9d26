/*
 * A final class with no members.
 */
package com.lorlavik.lib.ui.dialog;

public final class DialogConstants {
}
