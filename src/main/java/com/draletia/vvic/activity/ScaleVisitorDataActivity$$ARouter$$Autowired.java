/*
 * Copies the launch Intent's extras into the @Autowired fields of the target
 * ScaleVisitorDataActivity. Each field is read under its own extra key, and that key differs from
 * the field name.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScaleVisitorDataActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScaleVisitorDataActivity substitute = (ScaleVisitorDataActivity)target;
    substitute.shopMainDataStr = substitute.getIntent().getStringExtra("mShopMainDataStr");
    // Int and boolean extras fall back to the field's current value when the extra is absent. The
    // two string fields become null instead.
    substitute.selectType = substitute.getIntent().getIntExtra("mSelectType", substitute.selectType);
    substitute.flowBrokenLinePos = substitute.getIntent().getIntExtra("mFlowBrokenLineCheckPos", substitute.flowBrokenLinePos);
    substitute.trainValue = substitute.getIntent().getBooleanExtra("mTrainValue", substitute.trainValue);
    substitute.packageValue = substitute.getIntent().getBooleanExtra("mPackageValue", substitute.packageValue);
    substitute.cateVisitorStr = substitute.getIntent().getStringExtra("mCurrentCateVisitor");
  }
}
