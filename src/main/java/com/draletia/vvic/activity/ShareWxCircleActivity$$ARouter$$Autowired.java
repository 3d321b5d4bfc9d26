/*
 * Copies launch intent extras into ShareWxCircleActivity's autowired fields when ARouter injects
 * it. Each field reads the extra named with an "m" prefix, e.g. itemId from "mId".
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareWxCircleActivity$$ARouter$$Autowired
    implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object object)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ShareWxCircleActivity target = (ShareWxCircleActivity)object;
        target.itemId = target.getIntent().getStringExtra("mId");
        target.shopName = target.getIntent().getStringExtra("mShopName");
        target.vid = target.getIntent().getStringExtra("mVid");
        // Boolean extras fall back to the field's current value, so an absent extra leaves false
        // unless the field was already set.
        target.isShopOwner = target.getIntent().getBooleanExtra("mIsShopOwner", target.isShopOwner);
        target.productItemStr = target.getIntent().getStringExtra("mProductItemStr");
        target.isPhysical = target.getIntent().getBooleanExtra("mIsPhysical", target.isPhysical);
    }
}
