/*
 * Fills CancelOrderResultActivity's autowired fields from Intent extras of the same names when
 * ARouter injection runs: six strings and two ints. A string field becomes null when its extra is
 * absent. The int reads pass the field's current value as the default, so a missing count keeps
 * its value, which is 0 for a newly created activity.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelOrderResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelOrderResultActivity substitute = (CancelOrderResultActivity)target;
    substitute.mRefundPrice = substitute.getIntent().getStringExtra("mRefundPrice");
    substitute.mBalance = substitute.getIntent().getStringExtra("mBalance");
    substitute.mChannelType = substitute.getIntent().getStringExtra("mChannelType");
    substitute.mRefundDays = substitute.getIntent().getStringExtra("mRefundDays");
    substitute.refundedAmount = substitute.getIntent().getStringExtra("refundedAmount");
    substitute.noReturnGoodsCount = substitute.getIntent().getIntExtra("noReturnGoodsCount", substitute.noReturnGoodsCount);
    substitute.toBeRefundedGoodsAmount = substitute.getIntent().getStringExtra("toBeRefundedGoodsAmount");
    substitute.needReturnGoodsCount = substitute.getIntent().getIntExtra("needReturnGoodsCount", substitute.needReturnGoodsCount);
  }
}
