/*
 * Copies the launch extras of a `ShopClientDataActivity` from its `Intent` into the matching
 * fields, after first resolving a `SerializationService` through `ARouter`. The three string
 * fields become null when their extra is missing. The numeric fields pass their current value as
 * the default, so an absent extra keeps the field's initializer.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopClientDataActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopClientDataActivity substitute = (ShopClientDataActivity)target;
    substitute.itemId = substitute.getIntent().getStringExtra("queryItemId");
    substitute.userId = substitute.getIntent().getStringExtra("queryUserId");
    substitute.nickname = substitute.getIntent().getStringExtra("queryNickname");
    // Example: with no "isMemberShop" or "selectBizTab" extra, `memberShop` and `bizTab` stay at
    // their initial 1, and `shopId` stays 0.
    substitute.shopId = substitute.getIntent().getLongExtra("mShopId", substitute.shopId);
    substitute.queryTab = substitute.getIntent().getIntExtra("queryTab", substitute.queryTab);
    substitute.memberShop = substitute.getIntent().getIntExtra("isMemberShop", substitute.memberShop);
    substitute.bizTab = substitute.getIntent().getIntExtra("selectBizTab", substitute.bizTab);
  }
}
