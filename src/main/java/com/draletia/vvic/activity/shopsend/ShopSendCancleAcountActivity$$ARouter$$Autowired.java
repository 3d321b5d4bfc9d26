/*
 * Copies the "orderId" string extra of the launching Intent into the activity's orderId field when
 * ARouter injects the target, which must be a ShopSendCancleAcountActivity or the cast throws.
 */
package com.draletia.vvic.activity.shopsend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopSendCancleAcountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopSendCancleAcountActivity substitute = (ShopSendCancleAcountActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
