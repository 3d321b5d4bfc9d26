/*
 * Copies the "mListJson" string extra from the launching Intent into a BatchPrintLabelsActivity's
 * mListJson field. When the extra is absent, getStringExtra gives null and the field becomes null.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BatchPrintLabelsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BatchPrintLabelsActivity substitute = (BatchPrintLabelsActivity)target;
        substitute.mListJson = substitute.getIntent().getStringExtra("mListJson");
    }
}
