/*
 * Copies this activity's launch extras into its injected fields. The int extra "mToTabIndex" goes
 * into tabIndex and keeps the field's current value when absent. The "beginDate" and "endDate"
 * strings become null when absent.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopVerifyAccountManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopVerifyAccountManageActivity substitute = (ShopVerifyAccountManageActivity)target;
    
    substitute.tabIndex = substitute.getIntent().getIntExtra("mToTabIndex", substitute.tabIndex);
    
    substitute.beginDate = substitute.getIntent().getStringExtra("beginDate");
    
    substitute.endDate = substitute.getIntent().getStringExtra("endDate");
    
  }
}
