/*
 * Copies the "reverseOrderNo" string extra of the launching intent into
 * NegotiationHistoryActivity.reverseOrderNo when ARouter.inject runs on that activity; an absent
 * extra leaves the field null.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NegotiationHistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NegotiationHistoryActivity substitute = (NegotiationHistoryActivity)target;
    substitute.reverseOrderNo = substitute.getIntent().getStringExtra("reverseOrderNo");
  }
}
