/*
 * Registers the eight activity routes of the "shop" group, which ARouter$$Root$$shop maps to this
 * class. No route here declares extras, so every params map is null and no HashMap is built. Each
 * entry has priority -1 and Integer.MIN_VALUE as its extra int. The third argument is the key in
 * lower case, and a key need not match its class name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorlavik.module.shop.ui.ShopDailyActivity;
import com.lorlavik.module.shop.ui.ShopGoodsInfoSpProtectActivity;
import com.lorlavik.module.shop.ui.ShopGoodsInfoUpdateStockActivity;
import com.lorlavik.module.shop.ui.ShopGoodsInfoUpdateStockPriceActivity;
import com.lorlavik.module.shop.ui.ShopWeightUpdateActivity;
import com.lorlavik.module.shop.ui.TestActivity;
import com.lorlavik.module.shop.ui.shopgoodsinfo.ShopGoodsInfoNewActivity;
import com.lorlavik.module.shop.ui.shopgoodsinfo.ShopGoodsInfoResortActivity;
import java.util.Map;

/**
 * Route table for group "shop". ARouter calls loadInto the first time a path in this group is
 * requested; each key is the path as written in the target's @Route.
 */
public class ARouter$$Group$$shop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shop/ShopGoodsInfoResortActivity", RouteMeta.build(RouteType.ACTIVITY, ShopGoodsInfoResortActivity.class, "/shop/shopgoodsinforesortactivity", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/shopDailyActivity", RouteMeta.build(RouteType.ACTIVITY, ShopDailyActivity.class, "/shop/shopdailyactivity", "shop", null, -1, Integer.MIN_VALUE));
    // The path says shopGoodsInfoActivity but the target is ShopGoodsInfoNewActivity, so building
    // this path opens the new screen. Renaming the key must be matched wherever this path string
    // is built.
    atlas.put("/shop/shopGoodsInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ShopGoodsInfoNewActivity.class, "/shop/shopgoodsinfoactivity", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/shopGoodsInfoSpProtectActivity", RouteMeta.build(RouteType.ACTIVITY, ShopGoodsInfoSpProtectActivity.class, "/shop/shopgoodsinfospprotectactivity", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/shopGoodsInfoUpdateStockActivity", RouteMeta.build(RouteType.ACTIVITY, ShopGoodsInfoUpdateStockActivity.class, "/shop/shopgoodsinfoupdatestockactivity", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/shopGoodsInfoUpdateStockPriceActivity", RouteMeta.build(RouteType.ACTIVITY, ShopGoodsInfoUpdateStockPriceActivity.class, "/shop/shopgoodsinfoupdatestockpriceactivity", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/shopWeightUpdateActivity", RouteMeta.build(RouteType.ACTIVITY, ShopWeightUpdateActivity.class, "/shop/shopweightupdateactivity", "shop", null, -1, Integer.MIN_VALUE));
    // The only key here whose last segment is not a class name. It is already lower case, so the
    // key and the path argument are equal.
    atlas.put("/shop/test", RouteMeta.build(RouteType.ACTIVITY, TestActivity.class, "/shop/test", "shop", null, -1, Integer.MIN_VALUE));
  }
}
