/*
 * Copies launch-intent extras into a SignUpSuccessActivity's fields when ARouter injects it.
 * signUpSuccess comes from "mIsSignUpSuccess" and falls back to the field's current value, which
 * is false unless set earlier; nickName comes from "mNickName".
 */
package com.lorlavik.module.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignUpSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignUpSuccessActivity substitute = (SignUpSuccessActivity)target;
    substitute.signUpSuccess = substitute.getIntent().getBooleanExtra("mIsSignUpSuccess", substitute.signUpSuccess);
    // This is null when absent, and initData then skips the nickname prefill.
    substitute.nickName = substitute.getIntent().getStringExtra("mNickName");
  }
}
