/*
 * Copies the failure title and message from the launching intent's string extras into the failure
 * page's public fields, where that page reads them when it fills its text views.
 */
package com.draletia.vvic.activity.accabout;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccAboutCancellationFailureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccAboutCancellationFailureActivity substitute = (AccAboutCancellationFailureActivity)target;
    // getStringExtra returns null when the extra is absent, and a TextView given null text shows
    // nothing.
    substitute.failureTitle = substitute.getIntent().getStringExtra("failureTitle");
    substitute.failureContent = substitute.getIntent().getStringExtra("failureContent");
  }
}
