package com.lorlavik.module.shop.ui.shopgoodsinfo;

public final class ShopGoodsInfoMarkerL {
}
