/*
 * Copies the launching Intent's "shopId" string extra into StallVipOrderActivity.shopId when
 * ARouter injection runs; inject casts its target to that activity without checking its type.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StallVipOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StallVipOrderActivity substitute = (StallVipOrderActivity)target;
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
  }
}
