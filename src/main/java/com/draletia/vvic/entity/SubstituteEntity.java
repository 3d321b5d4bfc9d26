/*
 * A substitute product built on SSOBaseSpu. fill copies base fields from another spu, clear resets
 * them, copy duplicates the object through JSON, and defSelected reports whether a default SKU is
 * ready.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.base.utils.JsonUtils;

public class SubstituteEntity extends SSOBaseSpu {

    /**
     * 该属性用来快速界定 界面元素
     */
    public boolean _isMain;

    // 以下是主商品的特有字段;
    public boolean defaultPickFlag;
    public SSOBaseSku defaultSku;

    /**
     * Copies nine inherited fields; _isMain, defaultPickFlag, defaultSku and _selected keep their
     * current values.
     */
    public void fill(SSOBaseSpu spu) {
        itemId = spu.itemId;
        itemName = spu.itemName;
        name = spu.name;
        indexImgUrl = spu.indexImgUrl;
        artNo = spu.artNo;
        price = spu.price;
        shopName = spu.shopName;
        prompt = spu.prompt;
        shipScore = spu.shipScore;
    }

    /**
     * Leaves _isMain unchanged, so a main entry stays marked after clearing.
     */
    public void clear() {
        itemId = null;
        itemName = null;
        name = null;
        indexImgUrl = null;
        artNo = null;
        price = null;
        shopName = null;
        prompt = null;
        shipScore = null;
        defaultPickFlag = false;
        defaultSku = null;
        _selected = false;
    }

    public SubstituteEntity copy() {
        // The copy is rebuilt from the JSON text, so it holds only what that conversion writes
        // out.
        String json = JsonUtils.toJson2(this);
        return JsonUtils.parseJson(json, SubstituteEntity.class);
    }

    /**
     * 是否自带默认sku;
     */
    public boolean defSelected() {
        // Example: defaultPickFlag true with defaultSku null gives false.
        return defaultPickFlag && defaultSku != null;
    }

}
