/*
 * Copies launch extras onto a KsUploadImgEditActivity instance when ARouter injects it. Four int
 * extras and two string extras are each read by their own key and written straight into the
 * matching package-private field.
 */
package com.draletia.vvic.activity.upload;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KsUploadImgEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KsUploadImgEditActivity substitute = (KsUploadImgEditActivity)target;
    // Each int read passes the field's current value as the default, so a missing extra leaves the
    // field unchanged, which is 0 unless it was set earlier.
    substitute.pageType = substitute.getIntent().getIntExtra("mType", substitute.pageType) ;
    substitute.cropImgWidth = substitute.getIntent().getIntExtra("mCropImgWidth", substitute.cropImgWidth) ;
    substitute.cropImgHeight = substitute.getIntent().getIntExtra("mCropImgHeight", substitute.cropImgHeight) ;
    substitute.maxImgsCount = substitute.getIntent().getIntExtra("mMaxImgsCount", substitute.maxImgsCount) ;
    // String extras have no default and become null when the key is absent.
    substitute.urlListJson = substitute.getIntent().getStringExtra("mUrlListJson");
    substitute.allImgSources = substitute.getIntent().getStringExtra("mAllImgSources");
  }
}
