/*
 * Receives the storage permission result and, on success, calls downloadVideo using the business
 * and the video URL held by the wrapped confirm listener.
 */
package com.draletia.vvic.business;

import com.draletia.vvic.utils.premissionutil.PermissionHelper;

class VideoDownloadPermissionCallback implements PermissionHelper.PermissionCallback {

    final VideoDownloadConfirmListener confirmListener;

    VideoDownloadPermissionCallback(VideoDownloadConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess() {
        confirmListener.business.downloadVideo(confirmListener.videoUrl);
    }

}
