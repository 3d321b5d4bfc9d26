/*
 * Copies the launching intent's extras into ShopClientDetailByAllActivity's route fields whenever
 * ARouter.getInstance().inject is called with that activity, which its initView does:
 * mCustomerJson, id and userId are read as strings, mShopId as a long.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopClientDetailByAllActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopClientDetailByAllActivity substitute = (ShopClientDetailByAllActivity)target;
    substitute.customerJson = substitute.getIntent().getStringExtra("mCustomerJson");
    // The field's own value is the default here, so a missing mShopId extra leaves shopId at 0 on
    // a new activity, while a missing string extra sets its field to null.
    substitute.shopId = substitute.getIntent().getLongExtra("mShopId", substitute.shopId);
    substitute.clientId = substitute.getIntent().getStringExtra("id");
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
