/*
 * Reads the "mCurrentTag" integer extra from the target activity's launch intent into its
 * mCurrentTag field when inject is called with that activity.
 */
package com.draletia.vvic.activity.shopsend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopSendShipAddressEditEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopSendShipAddressEditEditActivity substitute = (ShopSendShipAddressEditEditActivity)target;
    // The field's own value is the default, so an intent without the extra, as sent by
    // start(Context), leaves it at MODE_ADD.
    substitute.mCurrentTag = substitute.getIntent().getIntExtra("mCurrentTag", substitute.mCurrentTag);
  }
}
