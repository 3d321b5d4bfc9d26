/*
 * Copies the "currentOrderStr" string extra of the activity's launching intent into its
 * currentOrderStr field when ARouter injects the activity, which initView does before parsing that
 * string as the order.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeOrderNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangeOrderNewActivity substitute = (ChangeOrderNewActivity)target;
    substitute.currentOrderStr = substitute.getIntent().getStringExtra("currentOrderStr");
  }
}
