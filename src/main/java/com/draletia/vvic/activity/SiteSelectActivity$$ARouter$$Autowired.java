/*
 * Copies two extras from the launching Intent into a SiteSelectActivity, the city list string and
 * the hide-back flag, each looked up under its field's name.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SiteSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SiteSelectActivity substitute = (SiteSelectActivity)target;
    substitute.mCityListStr = substitute.getIntent().getStringExtra("mCityListStr");
    // Passing the field's own value as the default leaves isHideBack unchanged (false unless set
    // earlier) when the extra is absent.
    substitute.isHideBack = substitute.getIntent().getBooleanExtra("isHideBack", substitute.isHideBack);
  }
}
