/*
 * Counts calls to countAndShow in SharedPrefs and, on the third call only, shows a two-button
 * message dialog that invites the user to try the mini program. Cancel dismisses the dialog and
 * logs click value "2". Confirm tries to launch the mini program, dismisses only when the launch
 * returns 1 and shows a toast otherwise, then logs "1". The dialog field keeps repeated calls from
 * stacking dialogs.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;

import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.draletia.vvic.R;

import app.prefs.SharedPrefs;
import pay.wechat.WxShareHelper;
import toast.ToastUtils;

/**
 * 微信小程序弹窗
 */
public class MiniProgramDialogHelper {
    /**
     * The current dialog, or null before one is built and after it is dismissed.
     */
    private Dialog dialog;

    private void dismissDialog() {
        // The reference is cleared only when the dialog was showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showDialog(Context context) {
        if (dialog == null || !dialog.isShowing()) {
            DialogFactory df = new DialogFactory();

            dialog = df.createMessageDialog(context,
                    "示例平台找款小程序全新上线，\n帮您随时随地快速找款！",
                    "", "下次再说", "立即体验", new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            dismissDialog();
                            MinerixTracking.trackClickInSection(context, "home", "c_miniprograms", "2");
                        }

                        @Override
                        public void onConfirm() {
                            WxShareHelper wxShareHelper = new WxShareHelper();
                            int result = wxShareHelper.launchMiniProgram("");
                            // Any result other than 1 keeps the dialog open with a toast, so the
                            // user can try again.
                            if (result != 1) {
                                ToastUtils.show(R.string.wx_share_api);
                            } else {
                                dismissDialog();
                            }
                            MinerixTracking.trackClickInSection(context, "home", "c_miniprograms", "1");
                        }
                    });

            df.setButtonColors(dialog, "#333333", "#0076FF");
        }
    }

    public void countAndShow(Context context) {
        // The stored count is incremented before it is saved; for example, a stored 2 becomes 3
        // and the dialog shows, while 4 and above show nothing.
        int showCount = SharedPrefs.getInt3("com.draletia.vvic.home.miniprogram.dialog.flag");
        SharedPrefs.putInt2("com.draletia.vvic.home.miniprogram.dialog.flag", ++showCount);

        if (showCount == 3) {
            showDialog(context);
        }
    }
}
