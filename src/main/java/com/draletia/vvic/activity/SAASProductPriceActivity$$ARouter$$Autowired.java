/*
 * Copies the string extras "mItemId", "mArtNo" and "mShopId" from the launching Intent into the
 * same-named fields of a SAASProductPriceActivity when ARouter injection runs on it.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SAASProductPriceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a SAASProductPriceActivity.
    SAASProductPriceActivity substitute = (SAASProductPriceActivity)target;
    // getStringExtra returns null for an absent extra, so the matching field is then null.
    substitute.mItemId = substitute.getIntent().getStringExtra("mItemId");
    substitute.mArtNo = substitute.getIntent().getStringExtra("mArtNo");
    substitute.mShopId = substitute.getIntent().getStringExtra("mShopId");
  }
}
