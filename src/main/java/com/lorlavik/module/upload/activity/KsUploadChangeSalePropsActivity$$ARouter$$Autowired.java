package com.lorlavik.module.upload.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KsUploadChangeSalePropsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KsUploadChangeSalePropsActivity substitute = (KsUploadChangeSalePropsActivity)target;
    substitute.mSalePropsJson = substitute.getIntent().getStringExtra("mSalePropsJson");
    // Extra keys must equal the field names. A missing "mSalePropsJson" gives null, which makes
    // initData close the page. A missing "mPosition" keeps the current value.
    substitute.mPosition = substitute.getIntent().getIntExtra("mPosition", substitute.mPosition);
  }
}
