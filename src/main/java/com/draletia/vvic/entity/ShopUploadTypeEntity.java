/*
 * Holds upload types as checkable list items, and a separate cached list that pairs each type name
 * and code with a colour.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ShopUploadTypeEntity {
    public static class Item{
        public String name;
        public boolean isCheck;
        public int type;
    }
    public static class CacheItem {
        public String name;
        public int type;
        public String color;
    }
    public List<Item> uploadTypeList;
    public List<CacheItem> allUploadType;
}
