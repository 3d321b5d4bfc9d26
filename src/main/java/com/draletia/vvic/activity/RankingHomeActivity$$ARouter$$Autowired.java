/*
 * Fills a RankingHomeActivity's routed fields from the intent that started it, reading two string
 * extras by key, so it needs an activity whose intent is already set.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RankingHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RankingHomeActivity substitute = (RankingHomeActivity)target;
    // The intent key differs from the field name, and a missing extra leaves the field null.
    substitute.rankingEntityJson = substitute.getIntent().getStringExtra("rankingEntity");
    substitute.cityMarketCode = substitute.getIntent().getStringExtra("mCityMarketCode");
  }
}
