package com.draletia.vvic.entity;

import java.util.List;

/**
 * 订单对应快递退单列表
 */
public class SendBackInfoEntity {

    public List<OrderRefundDetailsBean> orderRefundDetails; // 退单列表，数据结构参见后面数组说明
    /**
     * This reuses ReceiptAddressEntity for the shipper, not a separate type.
     */
    public ReceiptAddressEntity shipperAddress; // 快递单配置的发货人信息

    /**
     * One refund detail can cover several SKUs. _isSelected_ is undocumented state and starts
     * false.
     */
    public static class OrderRefundDetailsBean {

        public String itemId; // (string): 商品id",
        public String indexImageUrl; // (string): 主图url",
        public String title; // (string): 商品标题",
        public String artNo;
        public String labelNo; // (string): 标签编号",
        public String refundId; // (string): 退单id",
        public String refundNo; // (string): 退单编号",
        public String refundDetailsId; //  (string): 退单详情id",
        public String cityMarketId; // (string): 档口id",
        /**
         * This lists the SKUs under this refund detail, each with its own color and size.
         */
        public List<SkuListBean> skuList; // (array):  sku列表,

        public boolean _isSelected_;
    }


    public static class SkuListBean {
        public String skuId; // (string):  skuid,
        public String skuColor; // (string): sku颜色,
        public String skuSize; // (string):  sku尺码
    }

}
