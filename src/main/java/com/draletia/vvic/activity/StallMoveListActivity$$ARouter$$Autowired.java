/*
 * Copies launch extras into a StallMoveListActivity when ARouter injection runs. The "mMarketId"
 * string goes to marketId. The "shopId" int goes to shopId, which keeps its current value when the
 * extra is absent.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StallMoveListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StallMoveListActivity substitute = (StallMoveListActivity)target;
    substitute.marketId = substitute.getIntent().getStringExtra("mMarketId");
    substitute.shopId = substitute.getIntent().getIntExtra("shopId", substitute.shopId);
  }
}
