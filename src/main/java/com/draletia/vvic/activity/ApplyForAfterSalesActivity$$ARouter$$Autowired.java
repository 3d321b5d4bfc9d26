/*
 * Copies the five String extras orderId, orderNo, skuId, mTitleName and mJson from the target
 * activity's launching intent into its same-named fields when ARouter injects it. A missing extra
 * sets its field to null.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyForAfterSalesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast needs inject to be given an ApplyForAfterSalesActivity, or it throws
    // ClassCastException.
    ApplyForAfterSalesActivity substitute = (ApplyForAfterSalesActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    substitute.skuId = substitute.getIntent().getStringExtra("skuId");
    substitute.mTitleName = substitute.getIntent().getStringExtra("mTitleName");
    substitute.mJson = substitute.getIntent().getStringExtra("mJson");
  }
}
