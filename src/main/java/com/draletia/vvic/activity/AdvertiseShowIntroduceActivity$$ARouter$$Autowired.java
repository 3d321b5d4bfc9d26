/*
 * Sets AdvertiseShowIntroduceActivity.openAccount from the boolean intent extra "isOpenAccount"
 * when ARouter injection runs on that activity. When the extra is absent, the field keeps its
 * current value, which is false by default.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AdvertiseShowIntroduceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdvertiseShowIntroduceActivity substitute = (AdvertiseShowIntroduceActivity)target;
    substitute.openAccount = substitute.getIntent().getBooleanExtra("isOpenAccount", substitute.openAccount);
  }
}
