/*
 * Fills the configId field of ShopV2ProductZoneActivity from the launching Intent's "configId"
 * string extra when ARouter injects the activity.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopV2ProductZoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopV2ProductZoneActivity substitute = (ShopV2ProductZoneActivity)target;
    // getStringExtra returns null when the extra is absent, so configId is then null and is sent
    // as is with the banner and list requests.
    substitute.configId = substitute.getIntent().getStringExtra("configId");
  }
}
