/*
 * Copies the launching intent's "orderId" string extra into
 * ShopSendOrderDetailBackActivity.orderId when ARouter injection runs. The target is cast to that
 * activity, so any other target type fails with a ClassCastException.
 */
package com.draletia.vvic.activity.shopsend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopSendOrderDetailBackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopSendOrderDetailBackActivity substitute = (ShopSendOrderDetailBackActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
