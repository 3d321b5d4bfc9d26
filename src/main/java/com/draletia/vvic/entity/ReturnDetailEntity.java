/*
 * Holds the details of one return: its id, number, amount and time, the per-item lines, express
 * data, a note, an overall status and the handling fee. Each Item carries its own status, failure
 * reason, send-back state, reason-free flag, quantity, cancel flag and a photo code for failed
 * returns.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ReturnDetailEntity {
    public String refundId;
    public String refundNo;
    public String refundAmount;
    public String createTime;
    public List<Item> orderRefundDetails;
    public String expressName;//快递名称
    public String expressNo;//快递单号
    public String expressCode;
    public String tips;//备注
    public int refundStatus;//退货状态:1.处理中,4.:成功,2.撤销,3.失败
    public HandingFeeInfoEntity handingFeeInfo;//退货手续费

    public static class Item {
        public int refundStatus;//退货状态:1.处理中,4.:成功,2.撤销,3.失败
        public String itemImg;
        public String itemName;
        public String itemSn;
        public String skuColor;
        public String skuSize;
        public String skuPrice;
        public String returnFailReason;
        public int sendBackStatus;//退货失败寄回状态 0：未寄回或在途中；1，寄回。
        public String returnDesc;//退货失败拍照描述
        public String shopName;
        public int refundWithoutReasonStatus;//0表示并非“无理由退货”，1表示申请“无理由退货”
        public int returnNum;//退货数量
        /**
         * item_type and refundWithoutReasonStatus are plain ints that nothing here checks, so any
         * other value passes through unchanged.
         */
        public int item_type;// 1 尾部 0 正常
        public boolean canCancel;//是否可以撤销 true 表示可撤销  false 表示不可撤销
        public ReturnFailPhotoButtonEntity returnFailPhotoButton;
        public String refundAmount;//退款金额
        public String labelNo;//标签编号
        public String refundDetailsId;//退款明细id
        public String returnReason;//退货理由
        public String returnSubReason;//退货子理由
    }


    //商家拍摄的图片
    public static class ReturnFailPhotoButtonEntity {
        public String code;//商家拍摄的图片
    }

    //促销信息
    public static class PromotionInfoEntity {
        public String name;
        public String amount;
    }

    //退货手续费
    public static class HandingFeeInfoEntity {
        /**
         * The fee holds its payable and total amounts and an optional promotion with a name and an
         * amount, all as strings.
         */
        public PromotionInfoEntity promotionInfo;
        public String payAmount;
        public String totalAmount;
    }
}
