package com.draletia.vvic.entity;

import java.util.List;

/**
 * An order-sync message carrying the SKUs to order again.
 */
public class SyncToOrderEntity {

    private List<String> itemSkuids;
    private String batchID;

    public List<String> getItemSkuids() {
        return itemSkuids;
    }

    public String getBatchID() {
        return batchID;
    }
}
