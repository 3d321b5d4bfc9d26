/*
 * Fills CommentDetailsActivity's routed fields from its launching Intent. orderNo takes the
 * orderNo string extra and is null when that extra is absent. orderStatus takes the orderStatus
 * int extra and keeps the field's current value when it is absent.
 */
package com.draletia.vvic.activity.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentDetailsActivity substitute = (CommentDetailsActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);
  }
}
