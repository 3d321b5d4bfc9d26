/*
 * Finishes the permission flow that PermissionRationaleListener starts: on success it saves the
 * stored image URL through the activity's static bridge method.
 */
package com.draletia.vvic.activity;

import com.draletia.vvic.utils.premissionutil.PermissionHelper;

class PermissionResultCallback implements PermissionHelper.PermissionCallback {
  final PermissionRationaleListener listener;

  PermissionResultCallback(final PermissionRationaleListener listener) {
    this.listener = listener;
  }

  @Override
  public void onSuccess() {
    ProductDetailZoomActivity.saveImageAfterPermission(listener.activity, listener.imageUrl);
  }
}
