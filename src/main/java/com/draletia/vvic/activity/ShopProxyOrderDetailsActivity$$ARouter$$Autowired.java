/*
 * Fills the activity's orderId field from the launching Intent's string extra "orderId" when
 * ARouter injection runs on that activity.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopProxyOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up a SerializationService through ARouter on every inject call; the orderId assignment
    // below reads the Intent directly without it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopProxyOrderDetailsActivity substitute = (ShopProxyOrderDetailsActivity)target;
    // A missing extra leaves orderId null.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
