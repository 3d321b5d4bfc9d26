/*
 * Copies the "isFixInfoEnter" boolean extra from the launching Intent into the activity's
 * fixInfoEnter field. When the extra is absent, the field keeps its current value. The target must
 * be a ShopSendSettingActivity or the cast fails.
 */
package com.draletia.vvic.activity.shopsend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopSendSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopSendSettingActivity substitute = (ShopSendSettingActivity)target;
    substitute.fixInfoEnter = substitute.getIntent().getBooleanExtra("isFixInfoEnter", substitute.fixInfoEnter);
  }
}
