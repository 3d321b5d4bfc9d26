/*
 * Fills the autowired fields of a ShopUploadRecordActivity from its launch intent extras when
 * ARouter injects it. Absent string extras leave those fields null, while the long and int reads
 * pass the field's current value as the default, so memberShop keeps its initial 1 when
 * "isMemberShop" is missing.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopUploadRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopUploadRecordActivity substitute = (ShopUploadRecordActivity)target;
    substitute.queryItemId = substitute.getIntent().getStringExtra("queryItemId");
    substitute.queryUserId = substitute.getIntent().getStringExtra("queryUserId");
    // The extra key here is "mShopId", not the field name, so callers must use that key.
    substitute.shopId = substitute.getIntent().getLongExtra("mShopId", substitute.shopId);
    substitute.queryTab = substitute.getIntent().getIntExtra("queryTab", substitute.queryTab);
    substitute.memberShop = substitute.getIntent().getIntExtra("isMemberShop", substitute.memberShop);
  }
}
