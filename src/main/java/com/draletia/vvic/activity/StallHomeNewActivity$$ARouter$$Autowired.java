/*
 * Generated ARouter injector that fills StallHomeNewActivity's fields from its launch Intent,
 * where stallId and tabIndex keep their current values when their extras are absent.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StallHomeNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StallHomeNewActivity substitute = (StallHomeNewActivity)target;
    substitute.stallId = substitute.getIntent().getLongExtra("mStallId", substitute.stallId);
    // getStringExtra returns null for a missing key, so pinnedVid is set to null rather than kept.
    substitute.pinnedVid = substitute.getIntent().getStringExtra("pinnedVid");
    substitute.tabIndex = substitute.getIntent().getIntExtra("tabIndex", substitute.tabIndex);
  }
}
