/*
 * Fills TrackListActivity's express name, number and code, order id and reverse order id from
 * intent extras of the same names when ARouter injects it.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrackListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrackListActivity substitute = (TrackListActivity)target;
    // getStringExtra yields null for an absent key; initRequest copies expressCode and expressNo
    // as they are but checks the other three with TextUtils.isEmpty.
    substitute.expressName = substitute.getIntent().getStringExtra("expressName");
    substitute.expressNo = substitute.getIntent().getStringExtra("expressNo");
    substitute.expressCode = substitute.getIntent().getStringExtra("expressCode");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.reverseOrderId = substitute.getIntent().getStringExtra("reverseOrderId");
  }
}
