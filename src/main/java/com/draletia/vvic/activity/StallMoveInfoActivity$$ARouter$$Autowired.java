/*
 * Fills a StallMoveInfoActivity's fields from the extras of the intent that launched it, when
 * inject is called with that activity as its target.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StallMoveInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StallMoveInfoActivity substitute = (StallMoveInfoActivity)target;
    // The current shopId is the default, so a missing extra leaves it unchanged. The two string
    // fields become null instead.
    substitute.shopId = substitute.getIntent().getIntExtra("shopId", substitute.shopId);
    substitute.marketId = substitute.getIntent().getStringExtra("mMarketId");
    substitute.entityJson = substitute.getIntent().getStringExtra("reShowEntity");
  }
}
