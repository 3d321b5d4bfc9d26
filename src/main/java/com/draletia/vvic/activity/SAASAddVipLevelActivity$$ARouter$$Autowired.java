/*
 * Copies the intent extras keyed "mPageType" through "mDiscountAmount" into the level activity's
 * fields when ARouter.inject runs on it.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SAASAddVipLevelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SAASAddVipLevelActivity substitute = (SAASAddVipLevelActivity)target;
    // Only the int extra has a default, which is the field's current value, so a missing
    // "mPageType" keeps PAGE_TYPE_ADD.
    substitute.pageType = substitute.getIntent().getIntExtra("mPageType", substitute.pageType);
    // getStringExtra returns null for a missing key, so each of these String fields loses its ""
    // initializer when its extra is absent.
    substitute.levelId = substitute.getIntent().getStringExtra("mLevelId");
    substitute.levelName = substitute.getIntent().getStringExtra("mLevelName");
    substitute.privilegeStatus = substitute.getIntent().getStringExtra("mPrivilegeStatus");
    substitute.discountType = substitute.getIntent().getStringExtra("mDiscountType");
    substitute.discountAmount = substitute.getIntent().getStringExtra("mDiscountAmount");
  }
}
