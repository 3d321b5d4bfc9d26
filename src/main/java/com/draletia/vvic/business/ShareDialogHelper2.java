/*
 * Shows a bottom share sheet and sends a web page (title, text, URL and icon) to QQ, to a WeChat
 * chat or to WeChat Moments. showShareDialog stores the content in fields and wires the four
 * buttons to a ShareClickListener. That listener runs the chosen share with the stored fields and
 * then closes the sheet. The QQ result goes to the listener given to setQqListener, so that
 * listener must be set before a QQ button is tapped.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.IUiListener;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.draletia.vvic.R;
import pay.wechat.WxShareHelper;
import share.qq.QqShare;
import toast.ToastUtils;

public class ShareDialogHelper2 {

    private Context context;
    private Dialog shareDialog;
    private QqShare qqShareHelper;
    private WxShareHelper wxShareHelper;
    private IUiListener qqListener;

    public ShareDialogHelper2(Context context){
        this.context = context;
        qqShareHelper = new QqShare(context);
        wxShareHelper = new WxShareHelper();
    }

    /**
     * Dispatches on the clicked view id. Each share button closes the sheet after its share call,
     * and the cancel button only closes it.
     */
    private class ShareClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fl_qq:
                    qqShare();
                    dismissDialog();
                    break;
                case R.id.fl_wx:
                    wxShare();
                    dismissDialog();
                    break;
                case R.id.fl_wx_circle:
                    wxCircleShare();
                    dismissDialog();
                    break;
                case R.id.tv_cancel:
                    dismissDialog();
                    break;
                default:
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    private void dismissDialog(){
        if(shareDialog != null && shareDialog.isShowing()){
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Set by showShareDialog and read at click time, so a later showShareDialog call replaces what
     * the share buttons send.
     */
    private String shareTitle, shareContent, shareUrl;
    private Bitmap shareIcon;

    private void qqShare(){
        // The QQ share passes a file path under the image cache directory rather than the
        // shareIcon bitmap.
        String path = StorageUtils.getImageCacheDir(context).getAbsolutePath() + "/" + "app_logo";
        qqShareHelper.shareWebPage(shareUrl, shareTitle, shareContent, true, path, qqListener);
    }

    private void wxShare(){
        // A null icon falls back to the app logo decoded from resources. The decoded bitmap is
        // kept in shareIcon and reused by later shares.
        if(shareIcon == null){
            shareIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo_);
        }
        // The last argument chooses a chat (false) or Moments (true). A false return shows the
        // wx_share_uninstall toast.
        if (!wxShareHelper.shareWebpage(shareTitle, shareIcon, shareContent, shareUrl, false)) {
            ToastUtils.showRes(R.string.wx_share_uninstall);
        }
    }

    private void wxCircleShare(){
        if(shareIcon == null){
            shareIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo_);
        }
        if (!wxShareHelper.shareWebpage(shareTitle, shareIcon, shareContent, shareUrl, true)) {
            ToastUtils.showRes(R.string.wx_share_uninstall);
        }
    }

    public void setQqListener(IUiListener qqListener) {
        this.qqListener = qqListener;
    }

    public void showShareDialog(String title, String shareTitle, String shareContent, String shareUrl, Bitmap shareIcon){
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareIcon = shareIcon;

        // An open sheet is reused; its title and click listeners are set again below.
        if(shareDialog == null || !shareDialog.isShowing()){
            shareDialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.share_dialog_layout, true, true);
        }
        TextView tvTitle = shareDialog.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvCancel = shareDialog.findViewById(R.id.tv_cancel);
        FrameLayout flWx = shareDialog.findViewById(R.id.fl_wx);
        FrameLayout flWxCircle = shareDialog.findViewById(R.id.fl_wx_circle);
        FrameLayout flQq = shareDialog.findViewById(R.id.fl_qq);

        tvCancel.setOnClickListener(new ShareClickListener());
        flWx.setOnClickListener(new ShareClickListener());
        flWxCircle.setOnClickListener(new ShareClickListener());
        flQq.setOnClickListener(new ShareClickListener());
    }
}
