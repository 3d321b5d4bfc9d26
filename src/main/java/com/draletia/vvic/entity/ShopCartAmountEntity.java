package com.draletia.vvic.entity;

public class ShopCartAmountEntity {

    /**
     * Amounts are float and carry binary rounding, so format them before display.
     */
    public float originalTotal; // 原价
    public float total; // 活动价，或者原价
    public float discountTotal; // 优惠金额 ---- discountTotal=100; // 优惠100
    public int discountState; // 是否享受90% 折扣 ---- discountState=1; // 享受折扣

}
