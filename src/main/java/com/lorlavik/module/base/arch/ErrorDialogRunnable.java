/*
 * Runnable posted to the UI thread that builds the server-error message dialog for an activity. It
 * keeps the activity, message and code for the dialog's confirm listener.
 */
package com.lorlavik.module.base.arch;

import com.lorlavik.lib.ui.dialog.DialogFactory;

/**
 * ErrorDialogRunnable弹窗
 */
class ErrorDialogRunnable implements Runnable {

    final BaseModuleActivity activity;
    final String message;
    final int code;

    ErrorDialogRunnable(BaseModuleActivity activity, String message, int code) {
        this.activity = activity;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        // Saving the dialog in activity.errorDialog lets dismissErrorDialog close it. The confirm
        // listener receives this runnable, which gives it the code and message.
        activity.errorDialog = new DialogFactory().createMessageDialog(activity, "提示", message, null, "确认", new ConfirmListener(this));
    }

}
