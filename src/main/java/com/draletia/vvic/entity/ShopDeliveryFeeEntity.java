package com.draletia.vvic.entity;

/**
 * 获取类目下运费, id 是 快递公司ID
 */
public class ShopDeliveryFeeEntity {
    /**
     * id : 2
     * expressFee : 0.00
     */

    public String id;
    /**
     * Fee stays a decimal string such as 0.00; parse it before any arithmetic.
     */
    public String expressFee;
}
