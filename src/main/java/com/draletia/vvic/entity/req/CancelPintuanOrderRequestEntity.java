/*
 * Cancels items of an order. Each item lists its SKUs with the count to cancel, and refundData
 * carries the total refund, a reason code with a remark and a breakdown of the refund parts.
 * Amounts are strings, while counts and type codes are ints.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class CancelPintuanOrderRequestEntity {
    public String      orderId;   //订单号
    public List<Item> itemList;     //商品列表
    public RefundData refundData;   //退款信息

    public static class RefundDetailsItem {
        public      String amount;      //退款金额
        public      int    type;        //退款类型
        public      String name;        //退款名称
    }

    /**
     * Refund data sits once on the request rather than on each item, so one refund record covers
     * all the listed items.
     */
    public static class RefundData {
        public      String                 refundAmount;   //退款金额
        public      int                    refundReasonType;     //退款大原因
        public      String                 refundRemark;   //退款小原因
        public     List<RefundDetailsItem> refundDetails;  //退款明细
    }

    public static class Item {
        public      String         itemId;   //商品id
        public      List<SkuItem> skuList;     //sku列表
    }

    public static class SkuItem {
        public      String skuId;   //商品skuId
        public      int    cancelNum;   //退款数量
    }
}
