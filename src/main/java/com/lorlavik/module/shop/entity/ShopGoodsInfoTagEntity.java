/*
 * Serializable result of a goods tag operation: top and window flags, a success flag, a failure
 * tip and an SP protection count.
 */
package com.lorlavik.module.shop.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

public class ShopGoodsInfoTagEntity extends BaseSerializable {

    /**
     * isTop:是否是置顶商品，success 成功标识
     * isWindow:是否是橱窗商品
     * tips:如果操作失败，失败提示文案
     */
    public boolean isTop, success, isWindow;
    public String tips;
    public long spProtectNum;

}
