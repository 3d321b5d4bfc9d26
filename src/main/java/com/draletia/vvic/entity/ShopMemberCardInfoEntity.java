/*
 * Serializable member card state for a shop: an int member flag, a status of 0, 1 or 2 per its
 * comment, an expiry date string, logo display data and purchase sensor data.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

public class ShopMemberCardInfoEntity implements Serializable {

    public int isMemberShop; //是否是会员店铺
    public int status;       //状态 0无权限 1有权限未到期 2即将到期
    public String expireDate;//yyyy/mm/dd，过期时间
    public MemberShopLogo memberShopLogo;


    /**
     * A separate type from both logo types in ShopMainDataEntity.
     */
    @SuppressWarnings("ALL")
    public static class MemberShopLogo implements Serializable {
        public String logoTips;
        public String[] logoTipsHighlightText;  //会员档口状态权益标志位
        public int purchaseButton;              //0:不显示 1:显示
        public String purchaseButtonText;
        public String operationContent;
        public SensorEventDataEntity sensorData;
        public int status;
    }

    public PurchaseData purchaseData;
    public static class PurchaseData implements Serializable{
        public SensorEventDataEntity sensorData;
    }



}
