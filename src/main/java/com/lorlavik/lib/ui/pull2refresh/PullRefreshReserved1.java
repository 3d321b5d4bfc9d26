/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package com.lorlavik.lib.ui.pull2refresh;

public final class PullRefreshReserved1 {
}
