/*
 * Copies the `mBalance` and `mBankId` string extras from a `BindAlipayActivity`'s launching intent
 * into its fields. ARouter runs it when `inject` is called; an extra that is absent leaves the
 * field null.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindAlipayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindAlipayActivity substitute = (BindAlipayActivity)target;
    substitute.mBalance = substitute.getIntent().getStringExtra("mBalance");
    substitute.mBankId = substitute.getIntent().getStringExtra("mBankId");
  }
}
