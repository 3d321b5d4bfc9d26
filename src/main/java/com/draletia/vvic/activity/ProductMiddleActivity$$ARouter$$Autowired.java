/*
 * Fills the activity's productId from the "mId" string extra of its launching intent when ARouter
 * injects it; the target passed in must be a ProductMiddleActivity or the cast throws.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductMiddleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductMiddleActivity substitute = (ProductMiddleActivity) target;
    substitute.productId = substitute.getIntent().getStringExtra("mId");
  }
}
