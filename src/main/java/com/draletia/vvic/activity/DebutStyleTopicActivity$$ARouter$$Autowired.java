/*
 * Fills the target activity's topItemId field from the "topItemId" string extra of its launching
 * intent, casting the target to DebutStyleTopicActivity, whenever ARouter injection runs on it.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DebutStyleTopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DebutStyleTopicActivity substitute = (DebutStyleTopicActivity)target;
    substitute.topItemId = substitute.getIntent().getStringExtra("topItemId");
  }
}
