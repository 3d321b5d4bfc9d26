package com.draletia.vvic.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * Serializable product base identified by itemId: equals and hashCode use itemId alone, and
 * getItemName chooses between two name fields.
 */
public class SSOBaseSpu implements Serializable {
    public String itemId;//	商品id
    public String name;//商品名称
    public String itemName;//商品名称
    public String artNo;//	货号  拿货号 比当通用货号
    public String price;//	价格 0 邮费盈利  2 邮费保本
    public String indexImgUrl;//	商品首图
    public String shopName;//	店铺名称
    public String shopId;//	店铺id
    public String prompt;//描述  原因 如:无货、已下架
    public String shipScore;
    public boolean _selected;

    /**
     * Returns itemName unless it is null or empty; otherwise returns name, which may itself be
     * null.
     */
    public String getItemName() {
        if (!TextUtils.isEmpty(itemName)) {
            return itemName;
        }
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SSOBaseSpu)) return false;
        SSOBaseSpu spu = (SSOBaseSpu) o;
        // Two products whose itemId is null count as equal.
        return Objects.equals(itemId, spu.itemId);
    }

    @Override
    public int hashCode() {
        // A null itemId hashes to 0, which agrees with equals.
        return itemId != null ? itemId.hashCode() : 0;
    }
}
