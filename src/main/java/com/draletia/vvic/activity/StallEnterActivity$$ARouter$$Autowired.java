/*
 * Copies the activity's launch Intent extras into its fields when ARouter injects it; the int and
 * boolean extras keep the field's current value when absent, while a missing string extra sets the
 * field to null.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StallEnterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StallEnterActivity substitute = (StallEnterActivity)target;
    substitute.userId = substitute.getIntent().getIntExtra("userId", substitute.userId);
    // The extra key differs from the field name, so a caller must send "mStallInfoStr" for
    // stallInfoStr to be filled.
    substitute.stallInfoStr = substitute.getIntent().getStringExtra("mStallInfoStr");
    substitute.forceSelectSite = substitute.getIntent().getBooleanExtra("isForceSelSite", substitute.forceSelectSite);
  }
}
