/*
 * Fills KsUploadColorActivity's routed fields from its launch Intent. The extra mAllImgSources
 * goes to allImgSources, mType to cropType and mDataJson to colorJson.
 */
package com.draletia.vvic.activity.upload;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KsUploadColorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KsUploadColorActivity substitute = (KsUploadColorActivity)target;
    substitute.allImgSources = substitute.getIntent().getStringExtra("mAllImgSources");
    // When mType is absent, cropType keeps its current value, which is 0 for an unset int field.
    substitute.cropType = substitute.getIntent().getIntExtra("mType", substitute.cropType);
    substitute.colorJson = substitute.getIntent().getStringExtra("mDataJson");
  }
}
