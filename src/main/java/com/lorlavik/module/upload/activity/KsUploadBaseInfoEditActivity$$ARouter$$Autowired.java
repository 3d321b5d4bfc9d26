/*
 * Copies the launching Intent's extras into the activity's @Autowired fields when ARouter's inject
 * runs on it. mType reads the "mType" int extra and keeps its current value if the extra is
 * absent, while mContent takes the "mContent" string extra and becomes null when it is missing.
 */
package com.lorlavik.module.upload.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KsUploadBaseInfoEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KsUploadBaseInfoEditActivity substitute = (KsUploadBaseInfoEditActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("mType", substitute.mType);
    substitute.mContent = substitute.getIntent().getStringExtra("mContent");
  }
}
