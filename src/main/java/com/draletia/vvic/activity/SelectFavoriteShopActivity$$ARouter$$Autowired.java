/*
 * Copies the launching intent's extras into the activity's autowired fields when ARouter injects
 * it, leaving the two JSON strings as raw text for the activity to parse.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectFavoriteShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectFavoriteShopActivity substitute = (SelectFavoriteShopActivity)target;
    substitute.shopListJson = substitute.getIntent().getStringExtra("shopListJson");
    // The extra key differs from the field name, so callers must use this key.
    substitute.selectCategoryKeysJson = substitute.getIntent().getStringExtra("selectCategoryKeyListJson");
    // A missing extra keeps fromType's current value, 0 on a fresh instance.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
