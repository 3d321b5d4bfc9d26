/*
 * Copies the mCurrentImgUrl and mProductId intent extras into a CropImageActivity when ARouter
 * injects it, by casting the target and reading its own intent.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CropImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CropImageActivity substitute = (CropImageActivity)target;
    substitute.mCurrentImgUrl = substitute.getIntent().getStringExtra("mCurrentImgUrl");
    // When the extra is absent, the product id keeps the value the field already had.
    substitute.mProductId = substitute.getIntent().getLongExtra("mProductId", substitute.mProductId);
  }
}
