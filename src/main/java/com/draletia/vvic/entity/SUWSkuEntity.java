/*
 * Carries one SKU's price, stock, activity and custom-order production values, and its identity is
 * decided by skuId alone. Because equals and hashCode both read only skuId, collections find,
 * replace or drop entries by skuId whatever their price or stock. replace and replaceVariation
 * copy a fixed set of values from another entity onto this one and leave skuId, size and color
 * untouched.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

/**
 * sku 信息
 */
public class SUWSkuEntity implements Serializable {
    public String skuId;
    public String sizeName;
    public String colorName;
    public String price;
    public String originalPrice;
    public String discount;
    public String commissionRate;
    public String sales;
    public boolean isSelect;
    public int stock;
    public String activityPrice; // 活动价
    public int activityStock; // 活动库存
    public int buyoutPriceFlag; // 是否需要商品议价

    // 以下是定制款填写字段
    public int prodPeriod; // 生产周期
    public int prodReady; // 面辅料备货状态
    public int periodOutput;
    public int productivity; // 日产能

    /**
     * Two entries whose skuId are both null count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SUWSkuEntity)) return false;
        String thisSkuId = skuId;
        String otherSkuId = ((SUWSkuEntity) obj).skuId;
        return (thisSkuId != null ? thisSkuId.equals(otherSkuId) : otherSkuId == null);
    }

    /**
     * A null skuId hashes to 0. Changing skuId while the object sits in a hash set or is used as a
     * map key breaks lookup.
     */
    @Override
    public int hashCode() {
        return skuId != null ? skuId.hashCode() : 0;
    }

    /**
     * skuId 一致，覆盖指定值
     */
    public void replace(SUWSkuEntity entity) {
        if (entity != null) {
            price = entity.price;
            stock = entity.stock;
            prodReady = entity.prodReady;
            prodPeriod = entity.prodPeriod;
            periodOutput = entity.periodOutput;
            activityPrice = entity.activityPrice;
            activityStock = entity.activityStock;
        }
    }

    /**
     * 变体属性 skuId 一致，覆盖指定值
     */
    public void replaceVariation(SUWSkuEntity entity) {
        if (entity != null) {
            price = entity.price;
            stock = entity.stock;
            prodReady = entity.prodReady;
            prodPeriod = entity.prodPeriod;
            periodOutput = entity.periodOutput;
            activityPrice = entity.price; // 活动价格跟随 价格
            activityStock = entity.stock; // 活动库存跟随 库存
            productivity = entity.productivity; // 日产能同步
        }
    }
}
