/*
 * Copies the "fromType" int extra from the launching intent into
 * SelectFavoriteCategoryActivity.fromType when ARouter injects the activity.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectFavoriteCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectFavoriteCategoryActivity substitute = (SelectFavoriteCategoryActivity)target;
    // The field's current value serves as the default, so an absent extra leaves fromType
    // unchanged.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
