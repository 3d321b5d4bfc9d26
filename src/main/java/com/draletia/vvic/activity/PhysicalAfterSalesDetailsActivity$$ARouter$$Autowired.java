/*
 * Fills the three intent-backed fields of PhysicalAfterSalesDetailsActivity when ARouter injection
 * runs. Each of reverseOrderNo, orderId and skuId is read as a string extra under the same key,
 * and is left null when that extra is absent.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhysicalAfterSalesDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhysicalAfterSalesDetailsActivity substitute = (PhysicalAfterSalesDetailsActivity)target;
    substitute.reverseOrderNo = substitute.getIntent().getStringExtra("reverseOrderNo");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.skuId = substitute.getIntent().getStringExtra("skuId");
  }
}
