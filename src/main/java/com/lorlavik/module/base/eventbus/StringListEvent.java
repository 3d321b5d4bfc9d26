/*
 * Carries a string list and a position; the list is null until set.
 */
package com.lorlavik.module.base.eventbus;

import java.util.List;

public class StringListEvent {

    public List<String> items;
    public int position;
}
