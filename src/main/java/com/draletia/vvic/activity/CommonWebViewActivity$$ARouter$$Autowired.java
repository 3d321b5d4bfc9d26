/*
 * Copies the extras of the activity's launch Intent into CommonWebViewActivity's fields when
 * ARouter injects the activity, with one extra key per field. String fields take the extra
 * directly, so a missing key leaves them null. Boolean and int fields pass the field's current
 * value as the default, so a missing key keeps the initializer; for example, showProgressBar stays
 * true. This must run once the Intent is available and before the activity reads any of these
 * fields.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a
    // CommonWebViewActivity.
    CommonWebViewActivity substitute = (CommonWebViewActivity)target;
    // Several keys differ from the field they fill. For example, "mLinkUrl" fills linkUrl and
    // "isProssBar" fills showProgressBar, so senders must use the keys exactly as written here.
    substitute.linkUrl = substitute.getIntent().getStringExtra("mLinkUrl");
    substitute.title = substitute.getIntent().getStringExtra("mTitle");
    substitute.hideTitleBarByUrl = substitute.getIntent().getBooleanExtra("mHideTitleBarByUrl", substitute.hideTitleBarByUrl);
    substitute.canShare = substitute.getIntent().getBooleanExtra("mCanShare", substitute.canShare);
    substitute.titleBarColor = substitute.getIntent().getStringExtra("titleBarColor");
    // Icon extras are drawable resource ids. 0 means none, which is how initTitleBar decides
    // whether to show an icon.
    substitute.titleBarRightIcon = substitute.getIntent().getIntExtra("ivTitleBarRightIcon", substitute.titleBarRightIcon);
    substitute.titleBarLeftIcon = substitute.getIntent().getIntExtra("ivTitleBarLeftIcon", substitute.titleBarLeftIcon);
    substitute.titleColor = substitute.getIntent().getIntExtra("titleColor", substitute.titleColor);
    substitute.showProgressBar = substitute.getIntent().getBooleanExtra("isProssBar", substitute.showProgressBar);
    substitute.hideTitleBar = substitute.getIntent().getBooleanExtra("mHideTitleBar", substitute.hideTitleBar);
    substitute.downloadImage = substitute.getIntent().getBooleanExtra("mDownLoadImage", substitute.downloadImage);
    substitute.backToFinishActivity = substitute.getIntent().getBooleanExtra("isBackToFinishActivity", substitute.backToFinishActivity);
    substitute.hideBackIcon = substitute.getIntent().getBooleanExtra("isHideBackIcon", substitute.hideBackIcon);
    substitute.showSkip = substitute.getIntent().getBooleanExtra("isShowSkip", substitute.showSkip);
    substitute.showTitleMemberIcon = substitute.getIntent().getBooleanExtra("isShowTitleMemberIcon", substitute.showTitleMemberIcon);
    substitute.showFooterPurchaseIcon = substitute.getIntent().getBooleanExtra("isShowFooterPurchaseMemberIcon", substitute.showFooterPurchaseIcon);
    substitute.purchaseMemberEnable = substitute.getIntent().getBooleanExtra("purchaseMemberEnable", substitute.purchaseMemberEnable);
    substitute.memberScene = substitute.getIntent().getIntExtra("memberScene", substitute.memberScene);
    substitute.businessType = substitute.getIntent().getStringExtra("businessType");
    substitute.useH5Handoff = substitute.getIntent().getBooleanExtra("useH5Handoff", substitute.useH5Handoff);
  }
}
