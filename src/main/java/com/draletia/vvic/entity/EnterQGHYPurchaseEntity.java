/*
 * Carries the SKUs offered for purchase, read only through getters; each SKU pairs a long id with
 * two double prices, and a null skuList is returned as null, not as an empty list.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * The purchase entry of the stall service: the SKUs on offer.
 */
public class EnterQGHYPurchaseEntity {

    private List<SkuEntity> skuList;

    public List<SkuEntity> getSkuList() {
        return skuList;
    }

    public static class SkuEntity {
        private long skuId;
        private double originPrice;
        private double salePrice;

        public long getSkuId() {
            return skuId;
        }

        public double getOriginPrice() {
            return originPrice;
        }

        public double getSalePrice() {
            return salePrice;
        }
    }
}
