/*
 * Copies the "mId" string extra from a ReportActivity's launching intent into its mId field when
 * ARouter's inject is called; a missing extra leaves mId null.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("mId");
  }
}
