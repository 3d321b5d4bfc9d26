/*
 * Carries one ordered item's lookup keys, read only through getters: a long productId, the default
 * colour and size, a city code, and batchId and originId strings.
 */
package com.draletia.vvic.entity;

/**
 * An order-sync message asking to find the same style as one ordered item.
 */
public class SyncOrderFindSameEntity {

    /**
     * A primitive long, so an absent id reads as 0 rather than null.
     */
    private long productId;
    private String defColor;
    private String defSize;
    private String cityCode;
    private String batchId;
    private String originId;

    public long getProductId() {
        return productId;
    }

    public String getDefColor() {
        return defColor;
    }

    public String getDefSize() {
        return defSize;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getOriginId() {
        return originId;
    }
}
