/*
 * Copies the launching intent's extras into a KsUploadAuthTipsActivity when ARouter injects it.
 * mType is read as an int and keeps the field's current value when the extra is absent.
 * productDetailEntityJson is read as a string and is null when absent.
 */
package com.draletia.vvic.activity.upload;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KsUploadAuthTipsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        KsUploadAuthTipsActivity substitute = (KsUploadAuthTipsActivity)target;
        substitute.mType = substitute.getIntent().getIntExtra("mType", substitute.mType);
        substitute.productDetailEntityJson = substitute.getIntent().getStringExtra("productDetailEntityJson");
    }
}
