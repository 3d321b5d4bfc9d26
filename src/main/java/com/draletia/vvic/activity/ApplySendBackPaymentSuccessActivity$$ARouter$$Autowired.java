/*
 * Copies the launching Intent's int extra "type" into an ApplySendBackPaymentSuccessActivity's
 * type field, leaving the field unchanged when the extra is absent, and looks up ARouter's
 * SerializationService first.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplySendBackPaymentSuccessActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ApplySendBackPaymentSuccessActivity substitute = (ApplySendBackPaymentSuccessActivity)target;
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }
}
