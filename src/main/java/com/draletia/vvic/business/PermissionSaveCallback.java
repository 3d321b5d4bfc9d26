/*
 * Runs once the storage permission request from ShareLayoutClickListener succeeds. If the poster's
 * product image is ready, it closes the upload dialog and has ProductShareHelper render the poster
 * layout into a new file and share it, then logs a submit click. Otherwise it only shows a "still
 * loading" toast.
 */
package com.draletia.vvic.business;

import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import java.io.File;

class PermissionSaveCallback implements PermissionHelper.PermissionCallback {
    final ShareLayoutClickListener listener;

    PermissionSaveCallback(ShareLayoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // imageLoaded becomes true only in the Glide listener of showMiniProgramShareDialog, so
        // this check keeps an empty product picture out of the capture.
        if (this.listener.helper.imageLoaded) {
            this.listener.helper.dismissUploadDialog();
            File imgFile = this.listener.helper.createShareImageFile();
            this.listener.helper.shareLayoutAsImage(this.listener.layout, imgFile);

            // minerix  保存图片点击
            MinerixTracking.trackExposureWithIndexAndSegment(this.listener.helper.context
                    , "c_miniprograms_submit"
                    , null
                    , null
                    , "page_name=" + this.listener.helper.pageName
            );
        } else {
            toast.ToastUtils.show("图片正在加载中");
        }
    }
}
