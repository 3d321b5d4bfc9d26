/*
 * Holds an item result for editing. It has one Item with image, color, size, title and description
 * strings, a cid, an untyped hitem list, and a list of Sku rows. Each Sku row names a color, a
 * size, a discount price and an id.
 */
package com.lorlavik.module.upload.entity;

import java.util.List;

public class KsUploadEditInfoEntity {
    public ItemResult itemResult;

    public static class ItemResult {
        public Item item;
        public String cid;
        public List<Object> hitem;
        public List<Sku> skuList;
    }

    public static class Item {
        public String allImgSources;
        public String code;
        public String color;
        public String color_pics;
        public List<String> desc_imgs;
        public String desc_text;
        public String imgs;
        public String size;
        public String title;
    }

    public static class Sku {
        public String color_name;
        public String size_name;
        public String discount_price;
        public String id;
    }
}
