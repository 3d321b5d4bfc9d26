/*
 * Fills the activity's refundId field from the "refundId" string extra of the Intent that started
 * it, leaving it null when that extra is absent; inject casts its target, so it only accepts that
 * activity.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplySendBackDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplySendBackDetailActivity substitute = (ApplySendBackDetailActivity)target;
    substitute.refundId = substitute.getIntent().getStringExtra("refundId");
  }
}
