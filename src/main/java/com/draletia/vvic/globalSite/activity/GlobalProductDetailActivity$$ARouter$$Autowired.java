/*
 * Copies the productId and traceId string extras from the launching intent into the matching
 * fields of GlobalProductDetailActivity when the activity calls ARouter's inject(this). An extra
 * missing from the intent leaves its field null.
 */
package com.draletia.vvic.globalSite.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GlobalProductDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GlobalProductDetailActivity t = (GlobalProductDetailActivity) target;
        t.productId = t.getIntent().getStringExtra("productId");
        t.traceId = t.getIntent().getStringExtra("traceId");
    }
}
