/*
 * Describes one goods line in an order, with price and refund info and per-SKU entries. Each
 * SkuItemEntity carries counts, refund flags and three lists of SkuItemStatus records.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class MyOrderPhysicalGoodsEntity {
    public String itemId;
    public String itemImg;
    public String itemName;
    public String itemSn;
    public String itemPrice;
    public String itemOriginalPrice;
    public String subjectId;
    public String subjectName;
    public String shopName;
    public String waitInfo;
    public int stopRefund;
    public String stopRefundStartTime;
    public String stopRefundStartEndTime;
    /**
     * Starts at -1, not the int default 0, so a line where this was never assigned differs from
     * one assigned 0; SkuItemEntity uses the same default.
     */
    public int refundMarkTips=-1;
    public String deliveryDateTips;
    public int refundButton = 0;
    public EvaluationInfoVoEntity evaluationInfoVo;
    public List<SkuItemEntity> skuList;
    public GoodsInStockInfoEntity goodsInStockInfo;

    public static class SkuItemEntity {

        public int stockOutNum;
        public int skuNum;
        public int cancelNum;
        public int waitNum;
        public int key;
        public String value;
        public int sendNum;
        public String skuId;
        public String skuPrice;
        public String skuColor;
        public String skuSize;
        public int deliveryStatus;
        public String orderDetailsId;
        public String refundDesc;
        public int refundButton;
        public String stopRefundStartTime;
        public String stopRefundStartEndTime;
        /**
         * Any of these three lists is null until assigned, so check before iterating.
         */
        public List<SkuItemStatus> detailsResultList;
        public List<SkuItemStatus> detailsExceptionList;
        public List<SkuItemStatus> detailsProcessList;
        public int canRefund;//1可以显示 0不可以显示

        public int stopRefundShowFlag;
        public int refundMarkTips =-1;
    }

    /**
     * One status record: a count, tip title and content, and a delivery status code with its text.
     */
    public static class SkuItemStatus {

        public int detailsNum;
        public String tipsContent;
        public String tipsTitle;
        public int deliveryStatus;
        public String deliveryStatusContent;

    }

}
