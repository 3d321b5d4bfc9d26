package com.draletia.vvic.globalSite.helper;

import android.app.Activity;

import com.draletia.vvic.dialog.ContactDialog;

/**
 * 国际站联系客服：底部弹框选择客服分组后进入会话（同 ContactDialog）。
 */
public class ContactHelper {
    private final Activity activity;
    private ContactDialog dialog;

    public ContactHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        // The dialog is built on the first call and shown again on later ones.
        if (dialog == null) {
            dialog = new ContactDialog(activity);
        }
        dialog.show();
    }
}
