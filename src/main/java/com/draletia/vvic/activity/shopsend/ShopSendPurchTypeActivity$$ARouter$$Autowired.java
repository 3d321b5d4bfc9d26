/*
 * Fills the activity's fields from its launching Intent. defaultTypeStr comes from
 * mDefaultTypeStr, fromOrderCart comes from isFromOrderCart with its current value kept as the
 * default, and submitOrderShopJson comes from submitOrderShopEntityStr.
 */
package com.draletia.vvic.activity.shopsend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopSendPurchTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopSendPurchTypeActivity substitute = (ShopSendPurchTypeActivity)target;
    substitute.defaultTypeStr = substitute.getIntent().getStringExtra("mDefaultTypeStr");
    substitute.fromOrderCart = substitute.getIntent().getBooleanExtra("isFromOrderCart", substitute.fromOrderCart);
    substitute.submitOrderShopJson = substitute.getIntent().getStringExtra("submitOrderShopEntityStr");
  }
}
