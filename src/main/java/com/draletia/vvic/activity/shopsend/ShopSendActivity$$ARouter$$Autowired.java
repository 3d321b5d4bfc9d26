/*
 * Copies two launch extras from a ShopSendActivity's Intent into its fields: "mShopId" into
 * shopId, and "isWithVVICExpress" into withVVICExpress.
 */
package com.draletia.vvic.activity.shopsend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopSendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopSendActivity substitute = (ShopSendActivity)target;
    substitute.shopId = substitute.getIntent().getStringExtra("mShopId");
    // The field's current value is the fallback, so a missing extra leaves withVVICExpress as it
    // was (false unless set earlier).
    substitute.withVVICExpress = substitute.getIntent().getBooleanExtra("isWithVVICExpress", substitute.withVVICExpress);
  }
}
