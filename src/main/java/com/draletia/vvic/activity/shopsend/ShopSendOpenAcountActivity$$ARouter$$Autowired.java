/*
 * Fills the activity's orderId from the launching intent's "mOrderId" string extra when ARouter
 * injection runs, so a caller must use that extra name rather than the field's own name.
 */
package com.draletia.vvic.activity.shopsend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopSendOpenAcountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopSendOpenAcountActivity substitute = (ShopSendOpenAcountActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("mOrderId");
  }
}
