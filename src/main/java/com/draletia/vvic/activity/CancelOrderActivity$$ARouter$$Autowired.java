/*
 * Copies the "mOrderJson" string extra from the launching Intent into CancelOrderActivity's field
 * when ARouter injects it, so the activity must call inject before reading mOrderJson.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelOrderActivity substitute = (CancelOrderActivity)target;
    substitute.mOrderJson = substitute.getIntent().getStringExtra("mOrderJson");
  }
}
