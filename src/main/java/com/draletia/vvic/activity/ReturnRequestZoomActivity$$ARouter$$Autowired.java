/*
 * Copies two extras from the launching Intent into the zoom activity's routed fields: the
 * image-list JSON string and the starting page index.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReturnRequestZoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReturnRequestZoomActivity substitute = (ReturnRequestZoomActivity)target;
    substitute.mListJsonStr = substitute.getIntent().getStringExtra("mListJsonStr");
    // If the Intent has no index extra, the field keeps its current value as the default, so an
    // unset field stays 0.
    substitute.mCurrentPos = substitute.getIntent().getIntExtra("mCurrentPos", substitute.mCurrentPos);

  }
}
