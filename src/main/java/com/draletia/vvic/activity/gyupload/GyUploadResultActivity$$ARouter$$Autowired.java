/*
 * Fills GyUploadResultActivity's platform and itemId fields from the launching intent's string
 * extras of the same names, and leaves a field null when its extra is absent. It runs when the
 * activity calls ARouter's inject.
 */
package com.draletia.vvic.activity.gyupload;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GyUploadResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GyUploadResultActivity substitute = (GyUploadResultActivity)target;
    substitute.platform = substitute.getIntent().getStringExtra("platform");
    substitute.itemId = substitute.getIntent().getStringExtra("itemId");
  }
}
