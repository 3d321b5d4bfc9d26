/*
 * Fills the zoom activity's fields from its launch Intent. It does this when initView calls
 * ARouter.getInstance().inject, which must happen before urlListJson is parsed. The extra keys
 * differ from the field names: each key carries an "m" prefix, and some end in "Str" or, like
 * "mId", differ entirely. Int and boolean extras fall back to the field's current value, so a
 * missing extra leaves it unchanged. String fields become null when their extra is absent.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailZoomActivity$$ARouter$$Autowired
        implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailZoomActivity substitute = (ProductDetailZoomActivity)target;
    // urlListJson comes from the key "mUrlListJsonStr", not a key matching its own name.
    substitute.urlListJson = substitute.getIntent().getStringExtra("mUrlListJsonStr");
    substitute.currentPos = substitute.getIntent().getIntExtra("mCurrentPos", substitute.currentPos);
    substitute.isTheft = substitute.getIntent().getIntExtra("mIsTheft", substitute.isTheft);
    substitute.protectStatus = substitute.getIntent().getIntExtra("mProtectStatus", substitute.protectStatus);
    substitute.beTheftItemId = substitute.getIntent().getStringExtra("mBeTheftItemId");
    substitute.needDealWithTheft = substitute.getIntent().getBooleanExtra("mNeedDealWithTheft", substitute.needDealWithTheft);
    substitute.singlePicUrl = substitute.getIntent().getStringExtra("mSinglePicUrlStr");
    substitute.isFromDf = substitute.getIntent().getBooleanExtra("mIsFromDf", substitute.isFromDf);
    // pageName is read from the "mId" extra, so callers must pass the page name under that key.
    substitute.pageName = substitute.getIntent().getStringExtra("mId");
    substitute.imgType = substitute.getIntent().getStringExtra("mImgType");
  }
}
