/*
 * Holds the zoom activity and an image URL so that confirming the storage-permission explanation
 * dialog starts the permission request, with PermissionResultCallback saving that image on
 * success.
 */
package com.draletia.vvic.activity;

import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

class PermissionRationaleListener implements ConfirmDialog.ClickListener {
  /**
   * Carried unchanged to PermissionResultCallback, which reads both fields when permission is
   * granted.
   */
  final ProductDetailZoomActivity activity;
  final String imageUrl;

  PermissionRationaleListener(final ProductDetailZoomActivity activity, final String imageUrl) {
    this.activity = activity;
    this.imageUrl = imageUrl;
  }

  @Override
  public void onClick() {
    PermissionHelper.requestStoragePermissions(activity, new PermissionResultCallback(this));
  }
}
