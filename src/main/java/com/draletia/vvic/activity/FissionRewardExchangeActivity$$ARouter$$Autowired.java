/*
 * Copies the "activityId" string extra of the launching intent into the activity's activityId
 * field. The target must be a FissionRewardExchangeActivity, or the cast throws
 * ClassCastException.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FissionRewardExchangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FissionRewardExchangeActivity substitute = (FissionRewardExchangeActivity)target;
    substitute.activityId = substitute.getIntent().getStringExtra("activityId");
  }
}
