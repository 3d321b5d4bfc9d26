/*
 * Generated ARouter injector that copies the intent extra named getRQCodeUrlValue into qrCodeUrl
 * when ARouter.inject is called on the activity. If the extra is absent, getStringExtra returns
 * null and replaces the field's empty-string default.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FissionFTFInvitationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FissionFTFInvitationActivity substitute = (FissionFTFInvitationActivity)target;
    substitute.qrCodeUrl = substitute.getIntent().getStringExtra("getRQCodeUrlValue");
  }
}
