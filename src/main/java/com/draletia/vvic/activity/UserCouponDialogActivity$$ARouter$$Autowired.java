/*
 * Sets UserCouponDialogActivity.couponTipsStr from the launching intent's "UserCouponTipsStr"
 * string extra when ARouter injection runs; a missing extra leaves the field null.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserCouponDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserCouponDialogActivity substitute = (UserCouponDialogActivity)target;
    substitute.couponTipsStr = substitute.getIntent().getStringExtra("UserCouponTipsStr");
  }
}
