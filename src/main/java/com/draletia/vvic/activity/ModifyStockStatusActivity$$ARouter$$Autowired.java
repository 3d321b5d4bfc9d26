/*
 * Copies two string extras from the launching intent into the activity's itemStockStatusCacheKey
 * and orderIdsJson fields when ARouter injects it; an extra that is absent leaves its field null.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyStockStatusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyStockStatusActivity substitute = (ModifyStockStatusActivity)target;
    // The intent keys are "mItemStockStatusCacheKey" and "mOrderIdsJsonStr", not the field names,
    // so callers must put the extras under these exact keys.
    substitute.itemStockStatusCacheKey = substitute.getIntent().getStringExtra("mItemStockStatusCacheKey");
    substitute.orderIdsJson = substitute.getIntent().getStringExtra("mOrderIdsJsonStr");
  }
}
