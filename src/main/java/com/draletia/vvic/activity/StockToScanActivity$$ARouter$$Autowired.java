/*
 * Fills StockToScanActivity's autowired field from the launching Intent when ARouter injects the
 * activity.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StockToScanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StockToScanActivity substitute = (StockToScanActivity)target;
    // If the extra is absent, the field keeps its current value, which acts as the default.
    substitute.toBeScannedTotalCount = substitute.getIntent().getIntExtra("toBeScannedTotalCount", substitute.toBeScannedTotalCount);
  }
}
