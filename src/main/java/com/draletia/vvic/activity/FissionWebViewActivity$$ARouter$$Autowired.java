/*
 * Copies the launch intent's extras into FissionWebViewActivity's annotated fields when `inject`
 * is called, which happens through `ARouter.getInstance().inject` in the activity's `initView`.
 * Each field is read under its extra key, which differs from the field name, for example
 * `mLinkUrl` for `linkUrl`.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FissionWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FissionWebViewActivity substitute = (FissionWebViewActivity)target;
    // String extras are read without a default, so an absent key leaves the field null; the
    // activity treats a null or empty `linkUrl` as a reason to finish.
    substitute.linkUrl = substitute.getIntent().getStringExtra("mLinkUrl");
    substitute.title = substitute.getIntent().getStringExtra("mTitle");
    // Boolean and int extras pass the field's current value as the default, so an absent key keeps
    // its initializer: `showProgressBar` stays true unless `isProssBar` is sent, and the icon and
    // colour ints stay 0.
    substitute.hideTitleBarByUrl = substitute.getIntent().getBooleanExtra("mHideTitleBarByUrl", substitute.hideTitleBarByUrl);
    substitute.canShare = substitute.getIntent().getBooleanExtra("mCanShare", substitute.canShare);
    substitute.titleBarColor = substitute.getIntent().getStringExtra("titleBarColor");
    substitute.titleBarRightIcon = substitute.getIntent().getIntExtra("ivTitleBarRightIcon", substitute.titleBarRightIcon);
    substitute.titleBarLeftIcon = substitute.getIntent().getIntExtra("ivTitleBarLeftIcon", substitute.titleBarLeftIcon);
    substitute.titleColor = substitute.getIntent().getIntExtra("titleColor", substitute.titleColor);
    substitute.showProgressBar = substitute.getIntent().getBooleanExtra("isProssBar", substitute.showProgressBar);
    substitute.backToFinishActivity = substitute.getIntent().getBooleanExtra("isBackToFinishActivity", substitute.backToFinishActivity);
    substitute.wxShareUrl = substitute.getIntent().getStringExtra("mFissionWxShareUrl");
  }
}
