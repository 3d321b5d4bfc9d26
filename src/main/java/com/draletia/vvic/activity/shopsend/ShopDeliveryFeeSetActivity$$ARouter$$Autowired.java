/*
 * Copies the "mShopId" string extra from the launching intent into the target activity's shopId
 * field when ARouter injection runs, after looking up ARouter's SerializationService.
 */
package com.draletia.vvic.activity.shopsend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopDeliveryFeeSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopDeliveryFeeSetActivity substitute = (ShopDeliveryFeeSetActivity)target;
    // Without this extra, getStringExtra yields null, so shopId stays null.
    substitute.shopId = substitute.getIntent().getStringExtra("mShopId");
  }
}
