/*
 * Fills the negotiation-history activity's reverseOrderNo field from the launching intent's
 * "reverseOrderNo" string extra when ARouter injects into it. The SerializationService lookup does
 * not take part in setting that plain string.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhysicalNegotiationHistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhysicalNegotiationHistoryActivity substitute = (PhysicalNegotiationHistoryActivity)target;
    substitute.reverseOrderNo = substitute.getIntent().getStringExtra("reverseOrderNo");
  }
}
