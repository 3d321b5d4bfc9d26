/*
 * Copies launch-intent extras into the activity's @Autowired fields when ARouter injects it. Each
 * field reads the extra whose key equals the field's name. String extras become null when missing,
 * while boolean and int extras fall back to the field's current value.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class BigMemberWebViewActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BigMemberWebViewActivity substitute = (BigMemberWebViewActivity)target;
    // getStringExtra returns null when the key is absent, so mLinkUrl and mTitle must be
    // null-checked downstream, as TextUtils.isEmpty does in the activity.
    substitute.mLinkUrl = substitute.getIntent().getStringExtra("mLinkUrl");
    substitute.mTitle = substitute.getIntent().getStringExtra("mTitle");
    // Passing the field's own value as the default keeps field initializers when the extra is
    // missing, so isProssBar stays true unless a caller sends false.
    substitute.mHideTitleBarByUrl = substitute.getIntent().getBooleanExtra("mHideTitleBarByUrl", substitute.mHideTitleBarByUrl);
    substitute.mCanShare = substitute.getIntent().getBooleanExtra("mCanShare", substitute.mCanShare);
    substitute.titleBarColor = substitute.getIntent().getStringExtra("titleBarColor");
    substitute.ivTitleBarRightIcon = substitute.getIntent().getIntExtra("ivTitleBarRightIcon", substitute.ivTitleBarRightIcon);
    substitute.ivTitleBarLeftIcon = substitute.getIntent().getIntExtra("ivTitleBarLeftIcon", substitute.ivTitleBarLeftIcon);
    substitute.titleColor = substitute.getIntent().getIntExtra("titleColor", substitute.titleColor);
    substitute.isProssBar = substitute.getIntent().getBooleanExtra("isProssBar", substitute.isProssBar);
    substitute.isFullScreen = substitute.getIntent().getBooleanExtra("isFullScreen", substitute.isFullScreen);
    substitute.isBackToFinishActivity = substitute.getIntent().getBooleanExtra("isBackToFinishActivity", substitute.isBackToFinishActivity);
  }
}
