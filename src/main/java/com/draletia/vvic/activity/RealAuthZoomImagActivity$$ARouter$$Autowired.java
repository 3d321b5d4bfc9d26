/*
 * Copies the "mZoomImgPath" string extra from the launching intent into the zoom activity's
 * imgPath field when ARouter injects it. A missing extra leaves imgPath null, which initData then
 * treats as nothing to show and finishes.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RealAuthZoomImagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.draletia.vvic.activity.RealAuthZoomImagActivity substitute = (com.draletia.vvic.activity.RealAuthZoomImagActivity)target;
    substitute.imgPath = substitute.getIntent().getStringExtra("mZoomImgPath");
  }
}
