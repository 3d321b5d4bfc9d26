/*
 * Copies the "mStallId" long extra from the activity's launch intent into its mStallId field,
 * keeping the field's current value when the extra is absent; ARouter's inject call in initView
 * runs it.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StallHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StallHomeActivity substitute = (StallHomeActivity)target;
    substitute.mStallId = substitute.getIntent().getLongExtra("mStallId", substitute.mStallId);
  }
}
