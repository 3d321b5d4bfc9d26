/*
 * Public fields for one SKU; num is the only numeric field, and prices are kept as strings.
 */
package com.lorlavik.module.base.entity;

/**
 * 代表SKU的信息
 */
public class BaseSkuEntity {

    public String skuId;

    public String itemId;

    public String color;

    public String size;

    public String image;

    public int num;

    public String discountPrice;

    public String originPrice;

}
