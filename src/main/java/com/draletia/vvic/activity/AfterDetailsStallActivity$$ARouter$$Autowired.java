/*
 * Copies the "id" string extra of the launching intent into the activity's detailId field when
 * ARouter injects the target, after fetching the router's serialization service.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AfterDetailsStallActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AfterDetailsStallActivity substitute = (AfterDetailsStallActivity)target;
    substitute.detailId = substitute.getIntent().getStringExtra("id");
  }
}
