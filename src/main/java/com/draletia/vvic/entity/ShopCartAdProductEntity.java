/*
 * Marks a product as a cart ad entry: the divider flag starts false, the ad-list flag starts true,
 * and adPosition holds its slot.
 */
package com.draletia.vvic.entity;

import model.SearchResultItem;

public class ShopCartAdProductEntity extends BaseProductEntity implements SearchResultItem {

    /**
     * 是购物车列表的分割符
     */
    public boolean _isShopCartListDivider_ = false;

    /**
     * 是购物车的广告列表商品
     */
    public boolean _isShopCartAdProductList_ = true;

    public int adPosition; // 广告的位置
}
