/*
 * Generated ARouter injection for SAASVipLevelListActivity: inject reads the "isMemberShop" int
 * extra from the launching intent into memberShopType.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SAASVipLevelListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SAASVipLevelListActivity substitute = (SAASVipLevelListActivity)target;
    // When the extra is absent, the field's current value serves as the default, so memberShopType
    // stays unchanged.
    substitute.memberShopType = substitute.getIntent().getIntExtra("isMemberShop", substitute.memberShopType);
  }
}
