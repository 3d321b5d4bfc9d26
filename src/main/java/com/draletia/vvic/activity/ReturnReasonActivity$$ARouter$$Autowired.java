/*
 * Copies the launch Intent extras into a ReturnReasonActivity's fields when ARouter injects it.
 * Extra keys differ from field names: for example "mCheckReasonPlaceHolder" fills placeholder, and
 * "mOrderDetailsId" fills orderDetailsId.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReturnReasonActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ReturnReasonActivity substitute = (ReturnReasonActivity)target;
        // getStringExtra gives null for a missing key, so the string fields stay null and the
        // activity's TextUtils.isEmpty checks skip them.
        substitute.orderDetailsId = substitute.getIntent().getStringExtra("mOrderDetailsId");
        // The field's current value is the fallback, so a missing extra leaves checkReasonId at 0,
        // which submitReason reads as no reason chosen.
        substitute.checkReasonId = substitute.getIntent().getIntExtra("mCheckReasonId", substitute.checkReasonId);
        substitute.checkReasonType = substitute.getIntent().getStringExtra("mCheckReasonType");
        substitute.placeholder = substitute.getIntent().getStringExtra("mCheckReasonPlaceHolder");
        substitute.checkReasonDesc = substitute.getIntent().getStringExtra("mCheckReasonDesc");
    }
}
