/*
 * Handles the outcome of an image download for the product page: both outcomes first call
 * onDataReady on the activity, then success opens UploadImageActivity with the local path and
 * failure toasts the message.
 */
package com.draletia.vvic.activity;

import com.draletia.vvic.business.ImagePicker;

import toast.ToastUtils;

class ImageUploadCallback implements ImagePicker.DownloadCallback {
    private final ProductMiddleActivity activity;

    ImageUploadCallback(ProductMiddleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, String path) {
        activity.onDataReady();
        UploadImageActivity.start(activity, path);
    }

    @Override
    public void onFail(String message) {
        activity.onDataReady();
        ToastUtils.show(message);
    }
}
