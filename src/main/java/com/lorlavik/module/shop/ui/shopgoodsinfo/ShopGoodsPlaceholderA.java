/*
 * Declares an empty final class with no members or behavior.
 */
package com.lorlavik.module.shop.ui.shopgoodsinfo;

public final class ShopGoodsPlaceholderA { }
