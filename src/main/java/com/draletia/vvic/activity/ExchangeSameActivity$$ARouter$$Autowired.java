/*
 * Copies launch values from the target activity's Intent extras into its fields when inject runs.
 * The long product id and int position keep their current field value when their extra is absent,
 * while the three string fields become null in that case.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExchangeSameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any object other than an
    // ExchangeSameActivity.
    ExchangeSameActivity substitute = (ExchangeSameActivity)target;
    substitute.mProductId = substitute.getIntent().getLongExtra("mProductId", substitute.mProductId);
    substitute.mDefaultColor = substitute.getIntent().getStringExtra("mDefaultColor");
    substitute.mDefaultSize = substitute.getIntent().getStringExtra("mDefaultSize");
    substitute.mInChangeOrderPosition = substitute.getIntent().getIntExtra("mInChangeOrderPosition", substitute.mInChangeOrderPosition);
    substitute.mCityMarketCode = substitute.getIntent().getStringExtra("mCityMarketCode");
  }
}
