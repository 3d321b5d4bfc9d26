package com.draletia.vvic.entity;

/**
 *  商家版----广告管理-----是否显示按钮
 */

public class StrengthBtnEntity {

    /**
     * 【userShop】0代表入口显示  1代表入口隐藏
     */
    public int userShop;
    /**
     * 【hasOrder】0代表订单按钮显示 且可以点击做跳转到订单页面，1代表订单按钮显示但不可以做跳转
     */
    public int hasOrder;

}
