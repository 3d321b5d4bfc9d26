/*
 * Copies the productDetailEntityJson string extra from the launching intent into a
 * KsUploadAuthorizeActivity when ARouter injects it; the field becomes null when the extra is
 * absent.
 */
package com.draletia.vvic.activity.upload;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KsUploadAuthorizeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        KsUploadAuthorizeActivity substitute = (KsUploadAuthorizeActivity)target;
        substitute.productDetailEntityJson = substitute.getIntent().getStringExtra("productDetailEntityJson");
    }
}
