/*
 * Copies the intent's "mCategoryListStr" string extra into
 * NewProductAllCategoryActivity.categoryListStr when ARouter.inject runs; callers must use that
 * key, not the field's own name, and an absent extra leaves the field null.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewProductAllCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewProductAllCategoryActivity substitute = (NewProductAllCategoryActivity)target;
    substitute.categoryListStr = substitute.getIntent().getStringExtra("mCategoryListStr");
  }
}
