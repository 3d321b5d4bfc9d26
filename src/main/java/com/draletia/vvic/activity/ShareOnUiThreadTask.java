/*
 * Runs on the UI thread and hands the delayed task's file to the activity's shareFileToPlatform.
 */
package com.draletia.vvic.activity;

class ShareOnUiThreadTask implements Runnable {

    final DelayedShareTask task;

    ShareOnUiThreadTask(DelayedShareTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.shareFileToPlatform(task.file);
    }
}
