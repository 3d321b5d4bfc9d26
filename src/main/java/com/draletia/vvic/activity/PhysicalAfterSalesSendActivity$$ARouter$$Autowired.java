/*
 * Copies intent extras into the fields of PhysicalAfterSalesSendActivity when ARouter injects it.
 * Each extra key is the field name with an "m" prefix and a capitalised first letter, so
 * "mReverseOrderId" fills reverseOrderId.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhysicalAfterSalesSendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhysicalAfterSalesSendActivity substitute = (PhysicalAfterSalesSendActivity)target;
    substitute.reverseOrderId = substitute.getIntent().getStringExtra("mReverseOrderId");
    substitute.reverseOrderNo = substitute.getIntent().getStringExtra("mReverseOrderNo");
    // When "mReverseType" is absent the field keeps its current value, which is 0 unless something
    // set it before injection.
    substitute.reverseType = substitute.getIntent().getIntExtra("mReverseType", substitute.reverseType);
    substitute.receiveInfo = substitute.getIntent().getStringExtra("mReceiveInfo");
  }
}
