/*
 * Serializable option with a type code, a title and a selected flag.
 */
package com.lorlavik.module.shop.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

public class ShopGoodsInfoSelecteEntity extends BaseSerializable {
    public int type;
    public String title;
    public boolean isSelector;
}
