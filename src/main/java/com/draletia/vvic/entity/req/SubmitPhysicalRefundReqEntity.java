/*
 * Submits refunds for several orders at once, under one total and one reverse type. Each order
 * holds item groups, and each group lists SKUs with a reason code, a remark, a count and a
 * picture.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class SubmitPhysicalRefundReqEntity {

    public List<RequestListBean> requestList;
    public String totalRefundAmount;
    public int reverseType;//1为申请退货退款、 2为仅申请退款

    public static class RequestListBean {
        public String orderId;
        public String orderNo;
        public List<ItemListBean> itemList;
    }

    public static class ItemListBean {
        public List<SkuListBean> skuList;
    }

    public static class SkuListBean {
        public String skuId;
        public int reverseReason;
        public String reverseRemark;
        public int cancelNum;
        public String reversePicture;
    }
}
