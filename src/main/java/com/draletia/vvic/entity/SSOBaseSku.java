/*
 * Serializable SKU base with prices as strings. Equality and hashing use only skuId, color and
 * size, so the price fields never affect matching.
 */
package com.draletia.vvic.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class SSOBaseSku implements Serializable {
    public String skuId;
    public String color;
    public String size;
    public String promotionType;//	不计价劲爆价标签	 0邮费盈利 1 不计价劲爆价  2 邮费保本 3 计价劲爆价 /**不计价促销标签 */0邮费盈利  2邮费保本
    public String price;            //	16
    public String reduceAmount;            //	是	计价折扣额	String	38	38
    /**
     * Gson reads either "originPrice" or "originalPrice" into this field and writes it as
     * "originPrice".
     */
    @SerializedName(alternate = "originalPrice", value = "originPrice")
    public String originPrice;      //		不计价原价			188


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check lets a subclass instance equal a plain SSOBaseSku that has the same
        // three fields.
        if (!(o instanceof SSOBaseSku)) return false;
        SSOBaseSku sku = (SSOBaseSku) o;
        if (!Objects.equals(skuId, sku.skuId)) return false;
        if (!Objects.equals(color, sku.color)) return false;
        return Objects.equals(size, sku.size);
    }

    /**
     * Same three fields as equals, with null counting as 0: (h(skuId) * 31 + h(color)) * 31 +
     * h(size).
     */
    @Override
    public int hashCode() {
        int result = skuId != null ? skuId.hashCode() : 0;
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        return result;
    }

}
