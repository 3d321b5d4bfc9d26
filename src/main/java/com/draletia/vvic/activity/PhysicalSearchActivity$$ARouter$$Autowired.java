/*
 * Copies the "mMarketNavId" intent extra into PhysicalSearchActivity's marketNavId when ARouter
 * injection runs for that activity. Its initView calls that injection, so the field stays unset
 * until then, and it is null when the extra is absent.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhysicalSearchActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PhysicalSearchActivity substitute = (PhysicalSearchActivity) target;
        substitute.marketNavId = substitute.getIntent().getStringExtra("mMarketNavId");
    }
}
