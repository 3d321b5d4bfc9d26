/*
 * Copies the launching Intent's extras into a StallVipIntroduceActivity: "shopId" as a string, and
 * the booleans "isShowOrder" and "isFreeTrial" into showOrder and freeTrial, whose key names
 * differ from the field names.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StallVipIntroduceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StallVipIntroduceActivity substitute = (StallVipIntroduceActivity)target;
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
    // An absent boolean extra leaves the field at its current value, which is false unless set
    // earlier.
    substitute.showOrder = substitute.getIntent().getBooleanExtra("isShowOrder", substitute.showOrder);
    substitute.freeTrial = substitute.getIntent().getBooleanExtra("isFreeTrial", substitute.freeTrial);
  }
}
