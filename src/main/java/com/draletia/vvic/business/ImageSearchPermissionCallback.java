/*
 * Runs once storage permission is granted: closes the Taobao search dialog, records an
 * image-search click, then fetches images for the link held by the click listener that started the
 * request.
 */
package com.draletia.vvic.business;

import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

class ImageSearchPermissionCallback implements PermissionHelper.PermissionCallback {
    final TaobaoSearchClickListener listener;

    ImageSearchPermissionCallback(TaobaoSearchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.handler.dismissSearchDialog();
        MinerixTracking.trackClick(listener.handler.context, "clickImageSearch", null);
        listener.handler.searchTaobaoImage(listener.link);
    }

}
