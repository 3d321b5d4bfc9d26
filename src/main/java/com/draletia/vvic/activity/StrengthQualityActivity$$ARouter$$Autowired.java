/*
 * Reads the "mToTabIndex" int extra from the target activity's launch intent into its mToTabIndex
 * field whenever ARouter injection runs on it.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StrengthQualityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StrengthQualityActivity substitute = (StrengthQualityActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves it unchanged.
    substitute.mToTabIndex = substitute.getIntent().getIntExtra("mToTabIndex", substitute.mToTabIndex);
  }
}
