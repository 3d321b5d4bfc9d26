/*
 * Copies the launching intent's "shopId" string extra into a StallInfoActivity's shopId field when
 * ARouter injection runs, after first looking up ARouter's SerializationService into a field.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StallInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StallInfoActivity substitute = (StallInfoActivity)target;
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
  }
}
