/*
 * Copies the launching Intent's extras into the fields of the BusinessProtocolActivity passed to
 * inject, so that activity must already hold its Intent.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BusinessProtocolActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BusinessProtocolActivity substitute = (BusinessProtocolActivity)target;
    substitute.urlPath = substitute.getIntent().getStringExtra("url");
    substitute.fullUrl = substitute.getIntent().getStringExtra("fullUrl");
    // A missing long or boolean extra falls back to the field's current value, so the ids stay 0
    // and the flag stays false unless sent; missing string extras become null.
    substitute.shopId = substitute.getIntent().getLongExtra("shopId", substitute.shopId);
    substitute.protocolId = substitute.getIntent().getLongExtra("protocolId", substitute.protocolId);
    substitute.fromStallEnter = substitute.getIntent().getBooleanExtra("isFromStallEnter", substitute.fromStallEnter);
  }
}
