/*
 * Shows permission-explanation message dialogs through DialogFactory for one Context and keeps a
 * single dialog reference in the dialog field. Both public show methods go through
 * showDialogIfNeeded, which builds a new dialog only when none is on screen, and dismissDialog
 * clears the reference. showPermissionRequest wires the buttons: cancel just dismisses, while
 * confirm either resumes a pending PermissionsDispatcher request or, when there is none, opens the
 * app settings and may finish the Activity.
 */
package com.lorlavik.module.base.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;

import permissions.dispatcher.PermissionRequest;

public class PermissionDialogHelper {

    private Context context;
    private Dialog dialog;

    public PermissionDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * A null context makes every show call do nothing. While the tracked dialog is still showing,
     * the new text and listener are dropped, so repeated requests don't stack dialogs.
     */
    private void showDialogIfNeeded(String content, String confirmTxt, String cancelTxt, DialogActionListener listener) {
        if (context == null) {
            return;
        }
        if (dialog == null || !dialog.isShowing()) {
            dialog = new DialogFactory().createMessageDialog(context, "权限申请", content, confirmTxt, cancelTxt, listener);
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the reference lets the next show call build a fresh dialog.
            dialog = null;
        }
    }

    public void showPermissionDialog(String content, String confirmTxt, String cancelTxt, DialogActionListener listener) {
        showDialogIfNeeded(content, confirmTxt, cancelTxt, listener);
    }

    public void showPermissionRequest(boolean finish, PermissionRequest callback, String content, String confirmTxt, String cancelTxt) {
        showDialogIfNeeded(content, confirmTxt, cancelTxt, new DialogActionListener() {
            @Override
            public void onCancel() {
                dismissDialog();
            }

            @Override
            public void onConfirm() {
                dismissDialog();
                // With a pending PermissionRequest, confirm resumes the system request. Without
                // one, the user is sent to the app settings instead.
                if (callback != null) {
                    callback.proceed();
                } else {
                    try {
                        AppUtils.openAppSettings(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // finish casts the context to Activity, so passing finish as true requires an
                    // Activity context.
                    if (finish) {
                        ((Activity)context).finish();
                    }
                }
            }
        });
    }

}
