/*
 * Copies the launching Intent's extras into a StallVipDetailActivity: "shopId" into shopId, and
 * "isShowOrder" and "isFreeTrial" into showOrder and freeTrial.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StallVipDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StallVipDetailActivity substitute = (StallVipDetailActivity)target;
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
    // Passing the field's current value as the default leaves it unchanged when the extra is
    // absent.
    substitute.showOrder = substitute.getIntent().getBooleanExtra("isShowOrder", substitute.showOrder);
    substitute.freeTrial = substitute.getIntent().getBooleanExtra("isFreeTrial", substitute.freeTrial);
  }
}
