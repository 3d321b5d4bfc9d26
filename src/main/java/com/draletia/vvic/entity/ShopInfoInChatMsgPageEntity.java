/*
 * Wraps one ShopEntity holding category, slogan, address and credit level strings, several int
 * flags such as isFavorite and isGold, and a long shopId.
 */
package com.draletia.vvic.entity;

public class ShopInfoInChatMsgPageEntity {

    public ShopEntity shop;

    public static class ShopEntity{

        public String adCate;
        public String adCate2;
        public String adShopSlogan;
        public String address;
        public String creditLevel;
        public String creditLevelName;
        public int isCooperateShop;
        public int isFavorite;
        public int isGold;
        public long shopId;
        public String shopName;
        public int strength;
        public int strengthFactory;
    }
}
