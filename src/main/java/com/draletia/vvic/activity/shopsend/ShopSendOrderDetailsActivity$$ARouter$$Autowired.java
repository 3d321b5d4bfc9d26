/*
 * Copies the launching Intent's "orderId" string extra into the activity's orderId field when
 * ARouter injects it; without that extra the field is set to null.
 */
package com.draletia.vvic.activity.shopsend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopSendOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other type.
    ShopSendOrderDetailsActivity substitute = (ShopSendOrderDetailsActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
