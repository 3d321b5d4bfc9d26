/*
 * Holds one product's SKU data. An Item carries price, article number, image, type, minimum order,
 * and lists of colour pictures, colour ids, size ids, colours and sizes. Each SKU row carries
 * price, stock number, a lack flag and reason, and button text with a display flag.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SkuEntity {
    public static class Item{
        public String discount_price;
        public String artNo;
        public String userId;
        public String indexImgUrl;
        // 商品类型:1->普通，2->限时抢购
        public int item_type;
        public int orderMinimum;

        public List<String> color_pics;

        public List<String> color_ids;

        public List<String> size_ids;
        public List<String> colors;
        public List<String> sizes;
    }
    public static class Sku{
        public String id;
        public String item_id;
        public String size;
        public String originPrice;
        public String discount_price;
        public String color;
        public String num;
        public int is_lack;

        public  int lack_reason;
        public String lack_reason_desc; //"断货缺货"
        public String skuid;

        public String button_desc;
        public  int button_display;
    }
    public Item item;
    public List<Sku> skuList;
}
