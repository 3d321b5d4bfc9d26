package com.draletia.vvic.entity;

import java.io.Serializable;

public class RefundRuleEntity implements Serializable {

    /**
     * 退货规则内容
     */
    public String content;
    /**
     * 退货规则跳转的H5地址
     */
    public String helpCenterUrl;
    /**
     * 是否显示 重要声明
     */
    public boolean statementEmpty;
    /**
     * 重要声明的内容
     */
    public String statement;

    public ButtonEntity button;
    /**
     * 尾货退货描述
     */
    public String refundRatioDesc;
    /**
     * Handle both forms, e.g. "70%" and "70", before treating this as a number.
     */
    public String refundRatioPercentage;//70%或70"  返回退货率
    /**
     * 该字段和 refundable 互斥。
     */
    public String onShelfRefundTimeout;
    /**
     * 在架商品退货规则内容
     */
    public String onShelfRefundDesc;
    /**
     * 该字段和 refundable 互斥。
     */
    public String offShelfRefundTimeout;
    /**
     * 下架商品退货规则内容
     */
    public String offShelfRefundDesc;
    /**
     * Per the notes above, this is exclusive with both shelf timeouts. Expect one side set, not
     * both.
     */
    public boolean refundable;
}
