/*
 * Fills a SmsCodeActivity's fields from its launch intent when ARouter injects it. The seven
 * strings, mPhone through mAccount, use getStringExtra, so an absent key leaves that field null.
 * The ints type and fromType fall back to the field's current value, which is 0 unless set before
 * injection.
 */
package com.lorlavik.module.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmsCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmsCodeActivity substitute = (SmsCodeActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("mPhone");
    substitute.appId = substitute.getIntent().getStringExtra("mAppId");
    substitute.openId = substitute.getIntent().getStringExtra("mOpenId");
    substitute.unionId = substitute.getIntent().getStringExtra("mUnionId");
    substitute.nickName = substitute.getIntent().getStringExtra("mNickName");
    substitute.avatarUrl = substitute.getIntent().getStringExtra("mAvatarUrl");
    substitute.account = substitute.getIntent().getStringExtra("mAccount");
    substitute.type = substitute.getIntent().getIntExtra("mType", substitute.type);
    substitute.fromType = substitute.getIntent().getIntExtra("mFromType", substitute.fromType);
  }
}
