/*
 * When ARouter injection runs, sets ShopAreaTemplateActivity's feeId and titleText from the
 * launching intent's string extras "mFeeId" and "mTtitle". A missing extra leaves its field null.
 * Callers must put the extras under exactly these keys, spelled as here.
 */
package com.draletia.vvic.activity.shopsend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopAreaTemplateActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ShopAreaTemplateActivity substitute = (ShopAreaTemplateActivity)target;
        substitute.feeId = substitute.getIntent().getStringExtra("mFeeId");
        substitute.titleText = substitute.getIntent().getStringExtra("mTtitle");
    }
}
