/*
 * Confirm handler for the server-error dialog. It closes the dialog and passes that error on to
 * EventBus subscribers.
 */
package com.lorlavik.module.base.arch;

import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.module.base.eventbus.CodeMessageEvent;

import de.greenrobot.event.EventBus;

/**
 * DialogActionListener，确定点击事件
 */
class ConfirmListener implements DialogActionListener {

    final ErrorDialogRunnable errorRunnable;

    ConfirmListener(ErrorDialogRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    /**
     * Dismisses the activity's error dialog first, then posts a CodeMessageEvent that copies the
     * code and message held by the runnable that built the dialog.
     */
    @Override
    public void onConfirm() {
        errorRunnable.activity.dismissErrorDialog();
        CodeMessageEvent event = new CodeMessageEvent();
        event.code = errorRunnable.code;
        event.message = errorRunnable.message;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onCancel() {

    }

}
