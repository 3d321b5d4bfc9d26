/*
 * Copies the launching intent's two string extras into the matching fields of an
 * AfterSalesSendActivity when ARouter injection runs. An extra that is absent leaves its field
 * null.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AfterSalesSendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws a ClassCastException if the target is any other class.
    AfterSalesSendActivity substitute = (AfterSalesSendActivity)target;
    substitute.mReverseOrderNo = substitute.getIntent().getStringExtra("mReverseOrderNo");
    substitute.mReceiveInfo = substitute.getIntent().getStringExtra("mReceiveInfo");
  }
}
