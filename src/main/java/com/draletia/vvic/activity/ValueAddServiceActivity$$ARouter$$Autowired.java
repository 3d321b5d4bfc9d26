/*
 * Copies the launching Intent's extras into the @Autowired fields of ValueAddServiceActivity,
 * using the key named in each annotation. ARouter runs it when the activity calls inject on
 * itself.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ValueAddServiceActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Looked up from ARouter's service registry at the start of every inject call.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ValueAddServiceActivity, or the cast throws ClassCastException.
    ValueAddServiceActivity substitute = (ValueAddServiceActivity)target;
    // A String extra that is absent comes back as null, so the field becomes null rather than
    // keeping its old value.
    substitute.valueAddJson = substitute.getIntent().getStringExtra("mValueAddJson");
    substitute.orderValueAddJson = substitute.getIntent().getStringExtra("mOrderValueAddJson");
    substitute.submitOrderInfoJson = substitute.getIntent().getStringExtra("mSubmitOrderInfoEntityJson");
    // Int extras fall back to the field's current value, so a missing "mAllCount" leaves allCount
    // as it was (0 on a new activity).
    substitute.allCount = substitute.getIntent().getIntExtra("mAllCount", substitute.allCount);
    substitute.checkQualityJson = substitute.getIntent().getStringExtra("mCheckCheckQualityEntityJson");
    substitute.packageJson = substitute.getIntent().getStringExtra("mCheckPackageEntityJson");
    substitute.orderType = substitute.getIntent().getIntExtra("mOrderType", substitute.orderType);
    substitute.splitOrderIndex = substitute.getIntent().getIntExtra("splitOrderIndex", substitute.splitOrderIndex);
  }
}
