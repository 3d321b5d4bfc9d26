/*
 * Fills the target activity's rankId field from the launching intent's "rankId" string extra when
 * ARouter injection runs, after looking up ARouter's SerializationService and keeping it in a
 * field.
 */
package com.draletia.vvic.activity.imgsearch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImgSearchRankSameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImgSearchRankSameActivity substitute = (ImgSearchRankSameActivity)target;
    substitute.rankId = substitute.getIntent().getStringExtra("rankId");
  }
}
