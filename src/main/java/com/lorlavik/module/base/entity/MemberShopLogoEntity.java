/*
 * Serializable holder for a tip text and an operation text, each with its own array of highlight
 * substrings, plus a purchase button and event data.
 */
package com.lorlavik.module.base.entity;

import java.io.Serializable;

public class MemberShopLogoEntity implements Serializable {

    public int status;

    public String logoTips; //文字提示
    public String[] logoTipsHighlightText; //需要的高亮字段

    public int logoType;

    public String operationContent; //操作按钮文字
    public String[] operationContentHighlightText;//操作按钮需要高亮的字

    public PurchaseButtonData purchaseButtonData; //购买按钮

    public SensorEventDataEntity sensorData;

    /**
     * Implements Serializable because the outer object keeps it in a field, and Java serialization
     * of the outer object requires it.
     */
    public static class PurchaseButtonData implements Serializable{
        public String buttonText;
        public JumpModel jumpModel;
    }
}
