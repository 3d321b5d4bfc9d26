/*
 * Fills RealNameAuthActivity's userId from the "userId" int extra and stallEnter from the
 * "isStallEnter" boolean extra. Each read passes the field's current value as its default, so a
 * missing extra keeps that value: userId stays at -999 (NO_USER_ID) and stallEnter stays false.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RealNameAuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.draletia.vvic.activity.RealNameAuthActivity substitute = (com.draletia.vvic.activity.RealNameAuthActivity)target;
    substitute.userId = substitute.getIntent().getIntExtra("userId", substitute.userId);
    substitute.stallEnter = substitute.getIntent().getBooleanExtra("isStallEnter", substitute.stallEnter);
  }
}
