/*
 * Copies the activity's routed fields out of its launch Intent, using the extra keys named in its
 * @Autowired annotations. It must run before anything reads itemId, vid or productItemStr, which
 * is why initView calls the injector before parsing the product item.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TemplateShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TemplateShareActivity substitute = (TemplateShareActivity)target;
    // Boolean and int extras fall back to the field's current value when absent; absent string
    // extras leave the field null.
    substitute.isShopOwner = substitute.getIntent().getBooleanExtra("mIsShopOwner", substitute.isShopOwner);
    substitute.itemId = substitute.getIntent().getStringExtra("mId");
    substitute.shopName = substitute.getIntent().getStringExtra("mShopName");
    substitute.vid = substitute.getIntent().getStringExtra("mVid");
    substitute.shareType = substitute.getIntent().getIntExtra("mType", substitute.shareType);
    substitute.productItemStr = substitute.getIntent().getStringExtra("mProductItemStr");
  }
}
