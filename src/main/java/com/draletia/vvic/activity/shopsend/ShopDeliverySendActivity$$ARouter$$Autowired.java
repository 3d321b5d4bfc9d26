/*
 * Copies two intent extras into the target delivery-send activity during ARouter injection.
 * "mOrderId" goes into orderId and "isFromStockManager" into fromStockManager.
 */
package com.draletia.vvic.activity.shopsend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopDeliverySendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopDeliverySendActivity substitute = (ShopDeliverySendActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("mOrderId");
    // The field's current value is the default, so an absent extra leaves fromStockManager at its
    // initializer, false.
    substitute.fromStockManager = substitute.getIntent().getBooleanExtra("isFromStockManager", substitute.fromStockManager);
  }
}
