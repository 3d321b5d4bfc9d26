/*
 * Reads and writes shop membership settings as single values in SharedPrefs. Each getter is paired
 * with a setter under the same key constant, and nothing is cached in this class, so every call
 * goes straight to SharedPrefs.
 */
package com.draletia.vvic.utils;

import app.prefs.SharedPrefs;

public class ShopVipPrefs {
    public static final String KEY_IS_MEMBER_SHOP = "vvic.shop.vip.isMemberShop";
    public static final String KEY_SHOP_ID = "vvic.shop.vip.shopId";
    /**
     * Despite the shopId in its text, this key holds the boolean read by isOpenAccountShop and
     * written by setOpenAccountShop.
     */
    public static final String KEY_OPEN_ACCOUNT_SHOP_ID = "vvic.shop.open.account.shopId";
    public static final String KEY_DF = "vvic.shop.vip.df";
    public static final String KEY_PANGGE_FLAG = "vvic.shop.vip.pangge.flag";

    /**
     * Returned as an int, not a boolean; it is whatever value setIsMemberShop last stored.
     */
    public static int getIsMemberShop() {
        return SharedPrefs.getInt(KEY_IS_MEMBER_SHOP);
    }

    public static boolean isOpenAccountShop() {
        return SharedPrefs.getBoolean(KEY_OPEN_ACCOUNT_SHOP_ID);
    }

    public static int getDf() {
        return SharedPrefs.getInt(KEY_DF);
    }

    public static String getShopId() {
        return SharedPrefs.getString(KEY_SHOP_ID);
    }

    public static int getPanggeFlag() {
        return SharedPrefs.getInt(KEY_PANGGE_FLAG);
    }

    public static void setIsMemberShop(int isMemberShop) {
        SharedPrefs.putInt(KEY_IS_MEMBER_SHOP, isMemberShop);
    }

    public static void setOpenAccountShop(boolean openAccountShop) {
        SharedPrefs.putBoolean(KEY_OPEN_ACCOUNT_SHOP_ID, openAccountShop);
    }

    public static void setDf(int df) {
        SharedPrefs.putInt(KEY_DF, df);
    }

    public static void setShopId(String shopId) {
        SharedPrefs.putString(KEY_SHOP_ID, shopId);
    }

    public static void setPanggeFlag(int flag) {
        SharedPrefs.putInt(KEY_PANGGE_FLAG, flag);

    }
}
