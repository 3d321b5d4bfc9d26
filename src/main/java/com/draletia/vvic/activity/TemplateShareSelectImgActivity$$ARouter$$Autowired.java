/*
 * Copies the route's intent extras into matching fields of TemplateShareSelectImgActivity when
 * ARouter injects it. The extra keys differ from the field names, so a caller must use keys such
 * as mImgListStr and mPositionListStr.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TemplateShareSelectImgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TemplateShareSelectImgActivity substitute = (TemplateShareSelectImgActivity)target;
    substitute.imageListStr = substitute.getIntent().getStringExtra("mImgListStr");
    substitute.positionListStr = substitute.getIntent().getStringExtra("mPositionListStr");
    substitute.itemId = substitute.getIntent().getStringExtra("mId");
    // A missing mItemType extra keeps the field's current value instead of resetting it to zero.
    substitute.itemType = substitute.getIntent().getIntExtra("mItemType", substitute.itemType);
  }
}
