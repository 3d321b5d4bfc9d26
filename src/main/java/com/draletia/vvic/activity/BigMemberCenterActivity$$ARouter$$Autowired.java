/*
 * Reads the int extra named productLevel from the target activity's launching Intent and stores it
 * in that activity's productLevel field.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BigMemberCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BigMemberCenterActivity substitute = (BigMemberCenterActivity)target;
    // The field's current value is the fallback, so without the extra the field keeps its default
    // of 0.
    substitute.productLevel = substitute.getIntent().getIntExtra("productLevel", substitute.productLevel);
  }
}
