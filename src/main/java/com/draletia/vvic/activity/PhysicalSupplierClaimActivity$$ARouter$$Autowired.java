/*
 * Copies launch-intent extras into a PhysicalSupplierClaimActivity's fields when ARouter injects
 * it. The stall info string, the from-site flag and the user id each come from the extra with the
 * same name. The boolean and int extras fall back to the field's current value when the extra is
 * missing.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhysicalSupplierClaimActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The serialization service is fetched on every injection, but the three extras here are
        // plain types that the intent reads directly.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PhysicalSupplierClaimActivity substitute = (PhysicalSupplierClaimActivity)target;
        substitute.mStallInfoStr = substitute.getIntent().getStringExtra("mStallInfoStr");
        substitute.isFromSelSite = substitute.getIntent().getBooleanExtra("isFromSelSite", substitute.isFromSelSite);
        substitute.userId = substitute.getIntent().getIntExtra("userId", substitute.userId);
    }
}
