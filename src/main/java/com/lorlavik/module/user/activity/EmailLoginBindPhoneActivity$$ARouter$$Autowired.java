/*
 * Called during ARouter injection to copy the launching intent's "emailAddress" and "antiCode"
 * string extras into EmailLoginBindPhoneActivity's email and antiCode fields; the target must be
 * that activity, or the cast fails.
 */
package com.lorlavik.module.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EmailLoginBindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EmailLoginBindPhoneActivity substitute = (EmailLoginBindPhoneActivity)target;
    substitute.email = substitute.getIntent().getStringExtra("emailAddress");
    substitute.antiCode = substitute.getIntent().getStringExtra("antiCode");
  }
}
