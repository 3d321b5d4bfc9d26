/*
 * Copies the paymentResultSuccess boolean and rechargeType int extras from the target activity's
 * Intent into its fields, keeping each field's current value when the extra is absent.
 * PromoteRechargeResultActivity triggers it through ARouter.inject in initView.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PromoteRechargeResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PromoteRechargeResultActivity substitute = (PromoteRechargeResultActivity)target;
    substitute.paymentResultSuccess = substitute.getIntent().getBooleanExtra("paymentResultSuccess", substitute.paymentResultSuccess);
    substitute.rechargeType = substitute.getIntent().getIntExtra("rechargeType", substitute.rechargeType);
  }
}
