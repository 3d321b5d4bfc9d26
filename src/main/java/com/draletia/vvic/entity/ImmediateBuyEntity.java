/*
 * Holds a cart id and the cart lines of an immediate purchase; each Item carries quantity, sku,
 * colour, size and price.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ImmediateBuyEntity {
    public String            cart_id;
    public List<Item> carts;

    public static class Item {
        /**
         * amount is the only numeric field; ids and discountPrice are Strings and must be parsed
         * before arithmetic.
         */
        public int    amount;
        public String  subjectName;
        public String    artNo;
        public String    userId;
        public String    id;
        public String    vskuid;
        public String    itemId;
        public String    existParts;
        public String    updateTime;
        public String    color;
        public String    colorId;
        public String    size;
        public String    sizeId;
        public String    img;
        public String    discountPrice;
        public String    subjectId;
    }
}
