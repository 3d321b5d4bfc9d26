/*
 * Selectable SKU that keeps a count and the enable flags for its minus and plus controls. It can
 * be built from a ProxyOrderEntity.Detail.
 */
package com.draletia.vvic.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class SAASSelectProductSkuEntity {
    public String id; // skuId
    public String itemId;
    public String size;    // 尺码
    public String color;   // 颜色尺码
    public String srcSize;
    public String srcColor;
    public String _artNo; // 货号
    public String customerLevelPrice; // 非会员价
    public String customerPrice;      // 会员价格
    public String skuStatus; // 商品可销售状态
    public String skuTips;   // 商品校验提示
    public int    count;
    public boolean subEnable = false; // 是否能减
    public boolean addEnable = true;  // 是否能加

    public SAASSelectProductSkuEntity() {
    }

    /**
     * Equal when the ids match, so this.id must be non-null when obj is an
     * SAASSelectProductSkuEntity. Any other type falls back to identity.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof SAASSelectProductSkuEntity) {
            return this.id.equals(((SAASSelectProductSkuEntity) obj).id);
        }
        return super.equals(obj);
    }

    /**
     * Takes count from obj and derives the flags: minus is enabled when count is above 0, plus
     * when it is below 9999. Count 0 gives false/true, and 9999 gives true/false. Only this method
     * sets the flags from count.
     */
    public void replace(SAASSelectProductSkuEntity obj) {
        this.count = obj.count;
        this.subEnable = obj.count > 0;
        this.addEnable = obj.count < 9999;
    }

    /**
     * A null obj leaves every field at its default. num goes through Integer.parseInt, which
     * throws NumberFormatException unless it is a plain integer. srcColor and srcSize keep the raw
     * values before an empty, "nocolor" or "nosize" value is replaced with display text.
     */
    public SAASSelectProductSkuEntity(ProxyOrderEntity.Detail obj) {
        if (obj != null) {
            this.itemId = obj.itemId;
            this.color = obj.color;
            this.size = obj.size;
            this.customerLevelPrice = obj.unitPrice;
            this.id = obj.skuId;
            this.count = Integer.parseInt(obj.num);
            this.srcColor = color;
            this.srcSize = size;
            if (TextUtils.isEmpty(color) || color.equals("nocolor")) {
                color = "图片色";
            }
            if (TextUtils.isEmpty(size) || size.equals("nosize")) {
                this.size = "均码";
            }

        }
    }
}
