/*
 * When inject is called, copies the launching Intent's string extras reverseOrderNo, orderId and
 * skuId into the same-named fields of an AfterTheDetailsActivity, leaving a field null if its
 * extra is absent.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AfterTheDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    AfterTheDetailsActivity substitute = (AfterTheDetailsActivity)target;
    substitute.reverseOrderNo = substitute.getIntent().getStringExtra("reverseOrderNo");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.skuId = substitute.getIntent().getStringExtra("skuId");
  }
}
