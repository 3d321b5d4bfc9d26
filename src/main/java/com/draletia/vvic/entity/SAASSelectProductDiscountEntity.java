/*
 * Two price strings for a selected product: a customer price and a level price.
 */
package com.draletia.vvic.entity;

public class SAASSelectProductDiscountEntity {
    public String customerPrice;
    public String itemLevelPrice; // 建议价格 帮别人定价


    /*"itemLevelPrice": "500",
    "customerPrice": "500"*/

}
