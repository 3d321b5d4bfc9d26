/*
 * Describes one SKU row: nickname, image, number, sale and discount prices, profit, stock, color,
 * size and id.
 */
package com.lorlavik.module.upload.entity;

public class KsUploadSalePropsEntity {
    public String skuNick;
    public String imgUrl;
    public String skuNo;
    public float salePrice;
    public float discountPrice;
    public float profit;
    public int stock;
    public String color;
    public String size;

    public String id;
}
