/*
 * Fills the activity's tabIndex from the launching intent's int extra "tab" and looks up ARouter's
 * SerializationService before doing so.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewUserZoneAllKindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewUserZoneAllKindActivity substitute = (NewUserZoneAllKindActivity)target;
    // getIntExtra falls back to the field's current value, so a missing "tab" extra leaves
    // tabIndex at its int default of 0.
    substitute.tabIndex = substitute.getIntent().getIntExtra("tab", substitute.tabIndex);
  }
}
