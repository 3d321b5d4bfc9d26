/*
 * Return outcome: title texts plus counts of successes and failures.
 */
package com.draletia.vvic.entity;

/**
 * 退货数据
 **/
public class SubmitPhysicalRefundResultEntity {
    public String subTitle;
    public String title;
    public int successNum;
    public int failNum;
}
