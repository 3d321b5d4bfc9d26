/*
 * Copies the launching intent's "orderNo" string extra into ProductCommentActivity's orderNo field
 * whenever ARouter injects an instance of that activity.
 */
package com.draletia.vvic.activity.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductCommentActivity substitute = (ProductCommentActivity)target;
    // getStringExtra returns null when the intent carries no "orderNo" extra, so orderNo is then
    // null for every later product query.
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
