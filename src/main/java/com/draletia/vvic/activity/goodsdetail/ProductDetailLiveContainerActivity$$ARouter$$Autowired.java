/*
 * Copies the "mId" and "mSubjectId" string extras from a ProductDetailLiveContainerActivity's
 * launching intent into its productId and subjectId fields when inject is called. The target must
 * be that activity, or the cast fails.
 */
package com.draletia.vvic.activity.goodsdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailLiveContainerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailLiveContainerActivity substitute = (ProductDetailLiveContainerActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("mId");
    substitute.subjectId = substitute.getIntent().getStringExtra("mSubjectId");
  }
}
