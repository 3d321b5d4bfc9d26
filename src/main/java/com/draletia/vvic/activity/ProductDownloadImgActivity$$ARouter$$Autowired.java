/*
 * Copies the launch extras "mId", "mType" and "mProductItemStr" from the target activity's intent
 * into its fields when ARouter injection runs, which ProductDownloadImgActivity triggers in
 * initView.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDownloadImgActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ProductDownloadImgActivity substitute = (ProductDownloadImgActivity)target;
        substitute.mId = substitute.getIntent().getStringExtra("mId");
        // When the extra is absent, mType keeps its current field value.
        substitute.mType = substitute.getIntent().getIntExtra("mType", substitute.mType);
        substitute.mProductItemStr = substitute.getIntent().getStringExtra("mProductItemStr");
    }
}
