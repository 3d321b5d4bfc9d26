/*
 * Copies the isChangeMobile boolean extra from the target activity's launching intent into its
 * field, keeping the field's current value when the extra is absent.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetPwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetPwdActivity substitute = (ForgetPwdActivity)target;
    substitute.isChangeMobile = substitute.getIntent().getBooleanExtra("isChangeMobile", substitute.isChangeMobile);
  }
}
