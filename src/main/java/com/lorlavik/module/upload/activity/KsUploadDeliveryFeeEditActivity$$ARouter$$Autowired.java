/*
 * Injection helper for the delivery-fee screen: inject looks up the serialization service, then
 * copies the "mDeliveryFee" float extra from the launching intent into the activity's deliveryFee
 * field.
 */
package com.lorlavik.module.upload.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KsUploadDeliveryFeeEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KsUploadDeliveryFeeEditActivity substitute = (KsUploadDeliveryFeeEditActivity)target;
    // Falls back to the field's current value when the intent carries no such extra.
    substitute.deliveryFee = substitute.getIntent().getFloatExtra("mDeliveryFee", substitute.deliveryFee);
  }
}
