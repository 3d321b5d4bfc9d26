/*
 * Empty final class with no members or behavior of its own.
 */
package com.lorlavik.lib.base.recyclerview;

public final class EmptyMarker {
}
