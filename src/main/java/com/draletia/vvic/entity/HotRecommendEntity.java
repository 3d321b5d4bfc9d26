/*
 * Wraps a recordList of Item, a nested type that declares no fields.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class HotRecommendEntity {
    public List<Item> recordList;

    public static class Item {
    }

}
