/*
 * One selectable row of the batch-shipping dialog; isCheck starts at 0.
 */
package com.draletia.vvic.entity;

/**
 * 购商品批量发货的弹窗
 */
public class ShopSendBatchDialogEntity {
    public int isCheck = 0; //是否选中
    public String title; // 表格只有名字
}
