/*
 * Copies the "mOrderId" string extra from a RefundDetailActivity's launching intent into its
 * mOrderId field when ARouter's inject is called; a missing extra leaves the field null.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefundDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefundDetailActivity substitute = (RefundDetailActivity)target;
    substitute.mOrderId = substitute.getIntent().getStringExtra("mOrderId");
  }
}
