/*
 * Copies the launch Intent's extras into the @Autowired fields of LookingSameActivity, looking
 * each one up under a key equal to the field's own name. ARouter calls inject with the activity as
 * target, so the target must be a LookingSameActivity or the cast fails.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LookingSameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookingSameActivity substitute = (LookingSameActivity)target;
    // For int and long extras the field's current value is the default, so a missing key leaves
    // the field unchanged. For String extras getStringExtra returns null when the key is missing.
    substitute.mCurrentActionType = substitute.getIntent().getIntExtra("mCurrentActionType", substitute.mCurrentActionType);
    substitute.mProductId = substitute.getIntent().getLongExtra("mProductId", substitute.mProductId);
    substitute.mDefaultColor = substitute.getIntent().getStringExtra("mDefaultColor");
    substitute.mDefaultSize = substitute.getIntent().getStringExtra("mDefaultSize");
    substitute.mInChangeOrderPosition = substitute.getIntent().getIntExtra("mInChangeOrderPosition", substitute.mInChangeOrderPosition);
    substitute.mCityMarketCode = substitute.getIntent().getStringExtra("mCityMarketCode");
    substitute.mChangeScene = substitute.getIntent().getStringExtra("mChangeScene");
    substitute.mBatchId = substitute.getIntent().getStringExtra("mBatchId");
    substitute.mOriginId = substitute.getIntent().getStringExtra("mOriginId");
  }
}
