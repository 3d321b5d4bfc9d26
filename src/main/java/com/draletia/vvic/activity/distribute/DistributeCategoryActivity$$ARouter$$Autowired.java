/*
 * Fills the two category fields of a DistributeCategoryActivity from the launching intent's string
 * extras, which are keyed by the field names. inject casts its target, so the target must be that
 * activity.
 */
package com.draletia.vvic.activity.distribute;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DistributeCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DistributeCategoryActivity substitute = (DistributeCategoryActivity)target;
    substitute.mCategoryName = substitute.getIntent().getStringExtra("mCategoryName");
    substitute.mCategoryId = substitute.getIntent().getStringExtra("mCategoryId");
  }
}
