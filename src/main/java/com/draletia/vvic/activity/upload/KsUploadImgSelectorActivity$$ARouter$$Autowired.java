/*
 * Copies five launch extras onto a KsUploadImgSelectorActivity instance: mode, row index and crop
 * size as ints, plus the comma-joined source URLs as a string.
 */
package com.draletia.vvic.activity.upload;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KsUploadImgSelectorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KsUploadImgSelectorActivity substitute = (KsUploadImgSelectorActivity)target;
    // The "mType" extra lands in cropType; a missing int extra keeps the field's current value.
    substitute.cropType = substitute.getIntent().getIntExtra("mType", substitute.cropType) ;
    substitute.updatePos = substitute.getIntent().getIntExtra("mUpdatePos", substitute.updatePos) ;
    substitute.cropImgWidth = substitute.getIntent().getIntExtra("mCropImgWidth", substitute.cropImgWidth) ;
    substitute.cropImgHeight = substitute.getIntent().getIntExtra("mCropImgHeight", substitute.cropImgHeight) ;
    // If the extra is absent, this string becomes null.
    substitute.allImgSources = substitute.getIntent().getStringExtra("mAllImgSources");
  }
}
