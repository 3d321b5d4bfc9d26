/*
 * Injection helper for the purchase-limit screen: inject looks up the serialization service, then
 * reads the "mIsLimited" boolean and "mLimitNum" int extras from the launching intent into the
 * activity's isLimited and limitNum fields.
 */
package com.lorlavik.module.upload.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KsUploadLimitedEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KsUploadLimitedEditActivity substitute = (KsUploadLimitedEditActivity)target;
    substitute.isLimited = substitute.getIntent().getBooleanExtra("mIsLimited", substitute.isLimited);
    // Each read falls back to the field's current value when the extra is missing.
    substitute.limitNum = substitute.getIntent().getIntExtra("mLimitNum", substitute.limitNum);
  }
}
