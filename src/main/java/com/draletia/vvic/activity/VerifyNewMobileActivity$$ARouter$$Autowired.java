/*
 * Copies the oldMobile and oldSmsCode string extras from the launching Intent into the activity's
 * fields of the same names, leaving a field null when its extra is absent. The target is cast, so
 * it must be a VerifyNewMobileActivity.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyNewMobileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyNewMobileActivity substitute = (VerifyNewMobileActivity)target;
    substitute.oldMobile = substitute.getIntent().getStringExtra("oldMobile");
    substitute.oldSmsCode = substitute.getIntent().getStringExtra("oldSmsCode");
  }
}
