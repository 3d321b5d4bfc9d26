/*
 * Static accessors that read and write the selected market's code, id, name and type, plus several
 * flags, in shared prefs. Each getter reads the same key its setter writes. There is no in-memory
 * cache, so every call goes to prefs, and a value changes only through these setters or other
 * writes to the same keys.
 */
package com.lorlavik.lib.base.manager;

import app.prefs.SharedPrefs;

public class MarketSettings {

    /**
     * Unlike the FLAG_ constants below, these are not final, so any code can reassign them at
     * runtime.
     */
    public static String gzCode = "gz";
    public static String stCode = "st";
    public static String pnCode = "pn";

    /**
     * FLAG_ONE and FLAG_ON have the same value "1", so comparing a stored flag against either
     * gives the same result.
     */
    public static final String FLAG_ONE = "1";
    public static final String FLAG_TWO = "2";
    public static final String FLAG_ZERO = "0";
    public static final String FLAG_ON = "1";

    public static String getMarketCode() {
        return SharedPrefs.getString4("com.draletia.vvic.location.market.code");
    }

    public static String getMarketId() {
        return SharedPrefs.getString4("com.draletia.vvic.location.market.id");
    }

    public static String getModelFlag() {
        return SharedPrefs.getString4("com.draletia.vvic.market.model.flag");
    }

    public static String getMarketName() {
        return SharedPrefs.getString4("com.draletia.vvic.location.market.name");
    }

    /**
     * The getter and setter share this exact key string, spelling included, so changing one
     * without the other makes the stored value unreadable.
     */
    public static String getPanggeFlag() {
        return SharedPrefs.getString4("com.draletia.vvic.markeet.pangge.flag");
    }

    /**
     * The only value stored as an int, so it must be read and written through the int accessors,
     * unlike the string flags around it.
     */
    public static int getShopSendFlag() {
        return SharedPrefs.getInt3("com.draletia.vvic.market.shopsend.flag");
    }

    public static String getStrengthFlag() {
        return SharedPrefs.getString4("com.draletia.vvic.market.strength.flag");
    }

    public static String getStrengthShopFlag() {
        return SharedPrefs.getString4("com.draletia.vvic.market.strength.shop.flag");
    }

    public static String getMarketType() {
        return SharedPrefs.getString4("com.draletia.vvic.location.market.type");
    }

    public static void setMarketCode(String marketCode) {
        SharedPrefs.putString2("com.draletia.vvic.location.market.code", marketCode);
    }

    public static void setMarketId(String marketId) {
        SharedPrefs.putString2("com.draletia.vvic.location.market.id", marketId);
    }

    public static void setModelFlag(String modelFlag) {
        SharedPrefs.putString2("com.draletia.vvic.market.model.flag", modelFlag);
    }

    public static void setMarketName(String marketName) {
        SharedPrefs.putString2("com.draletia.vvic.location.market.name", marketName);
    }

    public static void setPanggeFlag(String flag) {
        SharedPrefs.putString2("com.draletia.vvic.markeet.pangge.flag", flag);
    }

    public static void setShopSendFlag(int flag) {
        SharedPrefs.putInt2("com.draletia.vvic.market.shopsend.flag", flag);
    }

    public static void setStrengthFlag(String flag) {
        SharedPrefs.putString2("com.draletia.vvic.market.strength.flag", flag);
    }

    public static void setStrengthShopFlag(String flag) {
        SharedPrefs.putString2("com.draletia.vvic.market.strength.shop.flag", flag);
    }

    public static void setMarketType(String marketType) {
        SharedPrefs.putString2("com.draletia.vvic.location.market.type", marketType);
    }

}
