/*
 * Copies the "orderId" string extra from the launching Intent into CancelOrderGoodsActivity when
 * ARouter injection runs, which the activity requests in initView through
 * ARouter.getInstance().inject(this).
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelOrderGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelOrderGoodsActivity substitute = (CancelOrderGoodsActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
