/*
 * Shows a one-time promotional popup on the home screen. loadCenterAd reads a stored show counter
 * and requests the ad config through CommonCenterAdPresenter. On success it records the attempt,
 * and for a usable config it calls showAd, which builds or reuses an IntroPageDialog around the ad
 * image. The click handler, chosen by screen.type, dismisses the popup, opens either a group-buy
 * detail screen or a web page, and reports exposure and click events. showAd and dismissAdDialog
 * share the dialog field, and the context must be a BaseActivity because loadCenterAd casts it.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.IntroPageDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.spellgroup.SpellGroupDetailsActivity;
import com.draletia.vvic.entity.CommonCenterAdEntity;
import com.draletia.vvic.mvp.presenter.CommonCenterAdPresenter;

import app.prefs.SharedPrefs;

/**
 * Home tab 中央广告弹窗管理。
 *
 * 负责：请求广告配置、按已展示次数控制显示、渲染 IntroPageDialog 广告图并响应跳转点击。
 * Activity 仅需调用 {@link #loadCenterAd()} 触发广告加载。
 */
public class CenterAdDialog {

    private Context context;
    /**
     * Current popup. It is reset to null on dismiss so that the next showAd builds a fresh one.
     */
    private Dialog dialog;

    public CenterAdDialog(Context context) {
        this.context = context;
    }

    /**
     * Dismisses only while the dialog is showing. A dialog closed some other way keeps its
     * reference, and showAd then replaces it because it is no longer showing.
     */
    private void dismissAdDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showAd(String imagePath, View.OnClickListener adClick) {
        // A dialog that is still on screen is reused, so a second call only rebinds the image and
        // listeners instead of stacking popups.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new IntroPageDialog().showIntroPage(context, R.layout.common_center_ad_dialog_layout, false);
        }

        // The image spans the screen width minus 32dp on each side, at a 4:5 ratio. For example,
        // on a 1080px-wide screen at density 3, 32dp is 96px, so the width is 1080 - 192 = 888px
        // and the height is 888 * 1.25 = 1110px.
        float width = DensityUtils.getScreenWidth(context) - 2 * DensityUtils.dp2px(context, 32);
        ImageView ivAd = dialog.findViewById(R.id.iv_ad);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivAd.getLayoutParams();
        params.width = (int) width;
        params.height = (int) (width * 1.25f);

        ImageLoader.getInstance().loadUrl(context, imagePath).transform(new RoundedCornersTransform(context, 10)).into(ivAd);
        ivAd.setOnClickListener(adClick);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAdDialog();
            }
        });
    }

    public void loadCenterAd() {
        // The counter is kept in shared preferences across launches. Any value of 1 or more skips
        // the request entirely, so the popup is attempted at most once while that stored value
        // remains.
        final int showCount = SharedPrefs.getInt("com.draletia.vvic.physical.home.center.dialog");
        if (showCount >= 1) {
            return;
        }

        ResultCallback<CommonCenterAdEntity> rsCallback = new ResultCallback<CommonCenterAdEntity>() {
            @Override
            public void onError(ApiError2 error) {
            }

            @Override
            public void onSuccess(CommonCenterAdEntity result) {
                // The counter is incremented on every successful response, even when the config is
                // empty or has an unknown type, so a success with nothing to show still uses up
                // the single attempt. Errors leave the counter unchanged, so a later call can try
                // again.
                SharedPrefs.putInt("com.draletia.vvic.physical.home.center.dialog", showCount + 1);
                // Both an image and a target are required. Type 1 passes data as the id for
                // SpellGroupDetailsActivity, type 2 opens data as mLinkUrl in the web view route,
                // and any other type shows nothing.
                if (result != null && result.screen != null && !TextUtils.isEmpty(result.screen.img) && !TextUtils.isEmpty(result.screen.data)) {
                    if (result.screen.type == 1) {
                        ListExposureReporter.trackExposure(context, "home", "e_popups", "");
                        showAd(result.screen.img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissAdDialog();
                                SpellGroupDetailsActivity.start(context, result.screen.data, "");
                                MinerixTracking.trackClickInSection(context, "home", "c_popups", "");
                            }
                        });
                    } else if (result.screen.type == 2) {
                        ListExposureReporter.trackExposure(context, "home", "e_popups", "");
                        showAd(result.screen.img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissAdDialog();
                                // The route and extras are looked up by string keys, so they must
                                // match the names the web view activity reads.
                                ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", result.screen.data).withBoolean("mCanShare", false).withBoolean("isBackToFinishActivity", true).navigation();
                                MinerixTracking.trackClickInSection(context, "home", "c_popups", "");
                            }
                        });
                    }
                }
            }
        };

        // The constructor's context is cast to BaseActivity here, so the helper must be built with
        // an activity of that type.
        new CommonCenterAdPresenter((BaseActivity) context, rsCallback, null).queryCommonCenterAd();
    }
}
