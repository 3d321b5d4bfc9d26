/*
 * Fills the activity's launch fields from its intent: rankingId from the long extra "id", keeping
 * the field's current value when that extra is absent, and title from the "title" string extra.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductRankingListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductRankingListActivity substitute = (ProductRankingListActivity)target;
    substitute.rankingId = substitute.getIntent().getLongExtra("id", substitute.rankingId);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
