/*
 * Confirms an order with its refund amount, actual shipping fee and per-SKU discount amounts. It
 * has the shape of ShopSendChangeFeeRequestEntity without the discount totals, and none of its
 * types is Serializable.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class ShopSendConfirmRequestEntity {
    public String      orderId;  //订单id
    public String      returnAmount; //退款金额,传空

    public ExpressData expressData;
    public GoodsData   goodsData;

    public static class ExpressData {
        public String actualPrice; //实际运费
    }

    public static class GoodsData {
        public List<Discount> discountDetails;
    }

    public static class Discount {
        public String amount; //skuid退款金额
        public String skuId;  //skuid
    }
}
