/*
 * Implements PermissionHelper's callback: when onSuccess is called, it gets a file from
 * ShopCenterFragment.getShareImageFile for the stored fragment, then passes that file and the
 * layout given at construction to ShopCenterFragment.shareLayoutAsImage.
 */
package com.draletia.vvic.fragment;

import android.widget.LinearLayout;

import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import java.io.File;

class PermissionGrantedCallback implements PermissionHelper.PermissionCallback {
    final ShopCenterFragment fragment;
    final LinearLayout layout;

    PermissionGrantedCallback(ShopCenterFragment fragment, LinearLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onSuccess() {
        File shareFile = ShopCenterFragment.getShareImageFile(fragment);
        ShopCenterFragment.shareLayoutAsImage(fragment, layout, shareFile);
    }
}
