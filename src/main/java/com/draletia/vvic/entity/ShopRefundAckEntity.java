package com.draletia.vvic.entity;

/**
 * 款项记录 --- 应返款项 -- 同意寄回
 * 应返款项/非应返款项(申请寄回)，同意后都走这个
 */
public class ShopRefundAckEntity {
    /**
     * The batch id is the only data returned after agreeing to a return. It is kept as a string.
     */
    public String returnBatchId;
}
