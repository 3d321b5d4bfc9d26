/*
 * Copies the "id" string extra from the launching intent into negotiationId when ARouter injection
 * runs on a StallNegotiationHistoryActivity; a missing extra leaves it null.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StallNegotiationHistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StallNegotiationHistoryActivity substitute = (StallNegotiationHistoryActivity)target;
    substitute.negotiationId = substitute.getIntent().getStringExtra("id");
  }
}
