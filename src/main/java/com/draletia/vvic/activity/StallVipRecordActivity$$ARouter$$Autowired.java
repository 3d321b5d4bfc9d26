/*
 * Fills the record activity's routed fields from its launching intent: shopId from the "shopId"
 * extra, and toPrepareOrder from the "toPrepareOrder" extra. When that second extra is absent,
 * toPrepareOrder keeps its current value, false.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StallVipRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.draletia.vvic.activity.StallVipRecordActivity substitute = (com.draletia.vvic.activity.StallVipRecordActivity)target;
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
    substitute.toPrepareOrder = substitute.getIntent().getBooleanExtra("toPrepareOrder", substitute.toPrepareOrder);
  }
}
