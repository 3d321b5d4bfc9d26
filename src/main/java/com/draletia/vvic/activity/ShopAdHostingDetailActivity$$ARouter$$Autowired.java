/*
 * Fills ShopAdHostingDetailActivity's mOrderId from the launching Intent's string extra keyed
 * "mOrderId", after first fetching a SerializationService through ARouter. The target must be a
 * ShopAdHostingDetailActivity or the cast throws.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopAdHostingDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopAdHostingDetailActivity substitute = (ShopAdHostingDetailActivity)target;
    substitute.mOrderId = substitute.getIntent().getStringExtra("mOrderId");
  }
}
