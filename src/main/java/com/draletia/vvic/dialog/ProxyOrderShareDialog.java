/*
 * Bottom share sheet that sends a proxy-order web page to WeChat or QQ. The URL is read from
 * SharedPrefs when the dialog is created. The constructor loads the title and summary strings and
 * decodes the app logo bitmap used as the WeChat thumbnail. onClick shares to the chosen target
 * and then dismisses, or only dismisses for the cancel view. QQ results go to the IUiListener
 * given to setUiListener, which is read only when a QQ share runs.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.IUiListener;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.draletia.vvic.R;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import share.qq.QqShare;
import toast.ToastUtils;
import pay.wechat.WxShareHelper;

public class ProxyOrderShareDialog extends Dialog {
    /**
     * Read once as a field initializer, so a stored value changed later does not affect a dialog
     * that already exists.
     */
    private String shareUrl = SharedPrefs.getString("com.draletia.vvic.common.config.proxy_order_share.ks");
    private String shareTitle;
    private String shareSummary;
    private Bitmap shareBitmap;
    private Context context;

    public void setUiListener(IUiListener uiListener) {
        this.uiListener = uiListener;
    }

    private IUiListener uiListener;

    public ProxyOrderShareDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_bottom_dialog);
        this.context = context;
        setContentView(R.layout.proxy_order_share_dialog_layout);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.screenWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        shareTitle = this.context.getString(R.string.str_proxy_order_share_title);
        shareSummary = this.context.getString(R.string.str_proxy_order_share_summery);
        // Decoded once per dialog and reused by every WeChat share from it.
        shareBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.app_logo_);
    }

    @OnClick({R.id.ll_share_wx, R.id.ll_share_qq, R.id.tv_clear})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Both share branches dismiss right after starting the share, whatever its outcome.
            case R.id.ll_share_wx:
                shareToWx();
                dismiss();
                break;
            case R.id.ll_share_qq:
                shareToQq();
                dismiss();
                break;
            case R.id.tv_clear:
                dismiss();
                break;
        }
        // Runs for every id, including the cancel view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void shareToQq() {
        // QQ receives a file path rather than the bitmap: the image cache directory plus
        // "app_logo". This class never writes that file itself.
        String shareImage = StorageUtils.getImageCacheDir(context).getAbsolutePath() + "/" + "app_logo";
        QqShare qqShare = new QqShare(context);
        qqShare.shareWebPage(shareUrl,
                shareTitle,
                shareSummary, true,
                shareImage,
                uiListener);
    }

    private void shareToWx() {
        WxShareHelper wxShareHelper = new WxShareHelper();
        // A false return shows the wx_share_uninstall toast; on success nothing further happens
        // here.
        boolean success = wxShareHelper.shareWebpage(shareUrl,
                shareBitmap,
                shareTitle,
                shareSummary,
                false);
        if (!success) {
            ToastUtils.show(R.string.wx_share_uninstall);
        }
    }
}
