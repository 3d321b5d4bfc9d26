package com.draletia.vvic.entity;

/**
 * Both fields are strings; totalDebt holds an amount as text.
 */
public class SAASBillOrderNoEntity {
    /*
    付款凭证上合并付款顾客编号
     */

    public String orderNo;

    /**
     * 减免
     */
    public String totalDebt;
}
