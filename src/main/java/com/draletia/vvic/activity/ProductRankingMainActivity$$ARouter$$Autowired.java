/*
 * Copies the launching intent's "cateId" string extra into the activity's cateId field when
 * ARouter injects it. The activity calls inject in initView, before it reads cateId, so the value
 * is in place when the first category is chosen.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductRankingMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductRankingMainActivity substitute = (ProductRankingMainActivity)target;
    substitute.cateId = substitute.getIntent().getStringExtra("cateId");
  }
}
