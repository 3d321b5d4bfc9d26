/*
 * Copies the extras of the launching Intent into the matching fields of a
 * FastDeliveryProductSearchResultActivity, keyed by each field's own name. The target must already
 * have an Intent. String fields become null when their extra is absent. The SerializationService
 * is looked up on each call but is not used for these fields.
 */
package com.draletia.vvic.activity.fastdelivery;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FastDeliveryProductSearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FastDeliveryProductSearchResultActivity substitute = (FastDeliveryProductSearchResultActivity)target;
    substitute.mInputText = substitute.getIntent().getStringExtra("mInputText");
    substitute.mSearchText = substitute.getIntent().getStringExtra("mSearchText");
    // The int field's current value is the fallback, so a missing "mSrc" extra leaves it unchanged
    // instead of forcing it to 0.
    substitute.mSrc = substitute.getIntent().getIntExtra("mSrc", substitute.mSrc);
    substitute.mDefaultPid = substitute.getIntent().getStringExtra("mDefaultPid");
    substitute.mDefaultVcid = substitute.getIntent().getStringExtra("mDefaultVcid");
    substitute.mDefaultVcName = substitute.getIntent().getStringExtra("mDefaultVcName");
  }
}
