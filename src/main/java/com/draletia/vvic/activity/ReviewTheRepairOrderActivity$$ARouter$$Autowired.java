/*
 * Copies the launching Intent's "mReverseOrderIdString" string extra into
 * ReviewTheRepairOrderActivity.reverseOrderId when ARouter.getInstance().inject(this) runs in that
 * activity's initView.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReviewTheRepairOrderActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ReviewTheRepairOrderActivity substitute = (ReviewTheRepairOrderActivity)target;
        // Left null when the extra is absent.
        substitute.reverseOrderId = substitute.getIntent().getStringExtra("mReverseOrderIdString");
    }
}
