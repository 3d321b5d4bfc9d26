/*
 * Fills the upload-picture activity's mListStr field from the launching intent's "mListStr" string
 * extra when ARouter injects into it. The SerializationService lookup does not take part in
 * setting that plain string.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhysicalExchangeUploadPicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhysicalExchangeUploadPicActivity substitute = (PhysicalExchangeUploadPicActivity)target;
    substitute.mListStr = substitute.getIntent().getStringExtra("mListStr");
  }
}
