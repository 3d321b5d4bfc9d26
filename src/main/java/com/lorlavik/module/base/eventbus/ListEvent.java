/*
 * Carries a list of name and value string pairs; the list starts null.
 */
package com.lorlavik.module.base.eventbus;

import java.util.List;

public class ListEvent {

    public List<Item> items;

    public static class Item {
        public String name;
        public String value;
    }
}
