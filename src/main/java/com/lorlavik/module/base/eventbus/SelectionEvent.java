/*
 * Carries a selected flag and a value string, false and null by default.
 */
package com.lorlavik.module.base.eventbus;

public class SelectionEvent {

    public boolean selected;
    public String value;
}
