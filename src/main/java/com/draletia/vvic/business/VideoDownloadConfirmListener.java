/*
 * Handles the buttons of the video download confirm dialog. Both buttons close the dialog through
 * the business, and confirm also asks for storage permission. It passes itself to
 * VideoDownloadPermissionCallback, so a grant can reach the business and the URL kept here.
 */
package com.draletia.vvic.business;

import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

class VideoDownloadConfirmListener implements DialogActionListener {

    final String videoUrl;

    final ProductMiddleHeaderBusiness business;

    VideoDownloadConfirmListener(ProductMiddleHeaderBusiness business, String videoUrl) {
        this.business = business;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onCancel() {
        business.dismissConfirmDialog();
    }

    @Override
    public void onConfirm() {
        business.dismissConfirmDialog();
        PermissionHelper.requestStoragePermissions(business.context, new VideoDownloadPermissionCallback(this));
    }

}
