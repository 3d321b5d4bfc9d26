/*
 * Copies the optional int extra "flag" from the launching intent into the activity's flag field,
 * keeping the field's current value when the extra is absent, after looking up the serialization
 * service through the router.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopReturnGoodsScanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopReturnGoodsScanActivity substitute = (ShopReturnGoodsScanActivity)target;
    substitute.flag = substitute.getIntent().getIntExtra("flag", substitute.flag);
  }
}
