/*
 * Fills CancelPintuanOrderActivity.mOrderJson from the "mOrderJson" string extra of the activity's
 * intent when ARouter injects the target, which the activity does in initView just before it
 * parses that JSON.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelPintuanOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelPintuanOrderActivity substitute = (CancelPintuanOrderActivity)target;
    substitute.mOrderJson = substitute.getIntent().getStringExtra("mOrderJson");
  }
}
