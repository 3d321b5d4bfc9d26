/*
 * Runnable that the activity posts after a download finishes; it re-dispatches to the UI thread to
 * share the saved file.
 */
package com.draletia.vvic.activity;

import java.io.File;

/**
 * 延迟分享任务。
 */
class DelayedShareTask implements Runnable {

    final TemplateShareActivity activity;
    final File file;

    DelayedShareTask(TemplateShareActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ShareOnUiThreadTask(this));
    }
}
