/*
 * Copies the string extra "id" from the target activity's launching intent into its id field
 * whenever ARouter injection runs for it.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SplitASingleInspectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SplitASingleInspectionActivity substitute = (SplitASingleInspectionActivity)target;
    // getStringExtra returns null when the intent carries no "id" extra, so id ends up null in
    // that case.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
