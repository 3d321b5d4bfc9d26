/*
 * Called during ARouter injection to copy the launching intent's "mNickName" string extra into
 * EditNickNameActivity.nickName; the target must be that activity, or the cast fails.
 */
package com.lorlavik.module.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditNickNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditNickNameActivity substitute = (EditNickNameActivity)target;
    substitute.nickName = substitute.getIntent().getStringExtra("mNickName");
  }
}
