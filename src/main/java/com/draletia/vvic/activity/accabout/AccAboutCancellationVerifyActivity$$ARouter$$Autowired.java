/*
 * Fills AccAboutCancellationVerifyActivity's reasonContent from its launching intent when the
 * activity calls ARouter.getInstance().inject(this) in initView.
 */
package com.draletia.vvic.activity.accabout;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccAboutCancellationVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccAboutCancellationVerifyActivity substitute = (AccAboutCancellationVerifyActivity)target;
    // Reads the same "reasonContent" key that the condition-check screen writes; if the intent
    // lacks the extra, the field is null.
    substitute.reasonContent = substitute.getIntent().getStringExtra("reasonContent");

  }
}
