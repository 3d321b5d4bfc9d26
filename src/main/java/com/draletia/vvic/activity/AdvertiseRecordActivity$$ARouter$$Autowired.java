/*
 * Copies the "shopId" string extra from the launching intent into AdvertiseRecordActivity.shopId
 * when ARouter injection runs on that activity, so the activity must call inject before it reads
 * shopId.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AdvertiseRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdvertiseRecordActivity substitute = (AdvertiseRecordActivity)target;
    // getStringExtra returns null when the extra is absent, so shopId is then null.
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
  }
}
