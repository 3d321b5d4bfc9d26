/*
 * Copies the two JSON strings from intent extras of the same names into the activity's fields when
 * ARouter injects it. A missing extra leaves its field null.
 */
package com.draletia.vvic.activity.upload;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KsUploadEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KsUploadEditActivity substitute = (KsUploadEditActivity)target;
    substitute.ksUserEntityJson = substitute.getIntent().getStringExtra("ksUserEntityJson");
    substitute.productDetailEntityJson = substitute.getIntent().getStringExtra("productDetailEntityJson");
  }
}
