/*
 * Copies the "shopId" extra from the launching intent into StrengthRecordActivity.shopId when the
 * activity calls ARouter.getInstance().inject(this), before any fragment is created.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StrengthRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StrengthRecordActivity substitute = (StrengthRecordActivity)target;
    // A missing extra leaves shopId null, and findOrCreateFragment then passes that null to every
    // new fragment.
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
  }
}
