/*
 * Holds a list of shops, each with an attention count, image, id, name, address and an isNotSelect
 * flag.
 */
package com.draletia.vvic.entity;

public class SelectShopEntity {

    public java.util.List<Shop> recordList;

    public static class Shop {

        /**
         * attentionCount": 0,
         * "shop_id": "11827795",
         * "shop_name": "今日上新")
         */


        public String attentionCount;
        public String indexImg;
        public String shop_id;
        public String shop_name;

        /**
         * Starts false for every shop until it is set.
         */
        public boolean isNotSelect; // 不选中？

        public String shop_address;

    }
}
