/*
 * Copies the "mType" int extra of the target activity's launching Intent into its type field,
 * keeping the field's current value when the extra is absent.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveResourceSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up through the router on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveResourceSearchActivity substitute = (LiveResourceSearchActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("mType", substitute.type);
  }
}
