/*
 * Image picker callback that calls the delegate's dismissLoading on either outcome. On success it
 * then starts UploadImageActivity with the returned uri; on failure it shows the message as a
 * toast.
 */
package com.draletia.vvic.activity.goodsdetail;

import com.draletia.vvic.activity.UploadImageActivity;
import com.draletia.vvic.business.ImagePicker;
import toast.ToastUtils;

class ImageUploadCallback implements ImagePicker.DownloadCallback {

    final GoodsDetailDelegate f;

    ImageUploadCallback(GoodsDetailDelegate f) {
        this.f = f;
    }

    @Override
    public void onSuccess(String path, String uri) {
        f.dismissLoading();
        UploadImageActivity.start(f.context, uri);
    }

    @Override
    public void onFail(String message) {
        f.dismissLoading();
        ToastUtils.show(message);
    }
}
