/*
 * Fills AccAboutConditionCheckActivity's reasonContent from its launching intent during
 * ARouter.getInstance().inject(this) in initView.
 */
package com.draletia.vvic.activity.accabout;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccAboutConditionCheckActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccAboutConditionCheckActivity substitute = (AccAboutConditionCheckActivity)target;
    // A missing "reasonContent" extra leaves the field null, and that value is passed unchanged to
    // the verify screen.
    substitute.reasonContent = substitute.getIntent().getStringExtra("reasonContent");
  }
}
