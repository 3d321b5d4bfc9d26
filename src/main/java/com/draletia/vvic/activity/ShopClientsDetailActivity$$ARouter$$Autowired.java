/*
 * Copies the launching intent's extras into ShopClientsDetailActivity's route fields whenever
 * ARouter.getInstance().inject is called with that activity: mCustomerJson is read as a string,
 * mShopId as a long and isMemberShop as an int.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopClientsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopClientsDetailActivity substitute = (ShopClientsDetailActivity)target;
    substitute.customerJson = substitute.getIntent().getStringExtra("mCustomerJson");
    // Both numeric reads take the field's own value as the default, so an absent extra leaves
    // shopId or isMemberShop at 0 on a new activity.
    substitute.shopId = substitute.getIntent().getLongExtra("mShopId", substitute.shopId);
    substitute.isMemberShop = substitute.getIntent().getIntExtra("isMemberShop", substitute.isMemberShop);
  }
}
