/*
 * Changes the fees of an order: an overall discount, the actual shipping price, and goods
 * discounts with per-SKU amounts, with all money held as strings. Every nested type implements
 * Serializable as the outer class does, since the outer object holds them in its fields.
 */
package com.draletia.vvic.entity.req;

import java.io.Serializable;
import java.util.List;

public class ShopSendChangeFeeRequestEntity implements Serializable{
    public String            orderId;
    public String            totalDiscount;

    public ExpressData expressData;
    public GoodsData   goodsData;

    public static class ExpressData implements Serializable{
        public String actualPrice;
    }

    public static class GoodsData implements Serializable{
        public String                         discountValue;
        public String                         discountPrice;

        public List<DiscountDetail> discountDetails;
    }

    public static class DiscountDetail implements Serializable{
        public String amount;
        public String skuId;
    }
}
