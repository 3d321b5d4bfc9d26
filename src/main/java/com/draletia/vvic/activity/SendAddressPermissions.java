/*
 * Gates SendAddressActivity's openContacts on READ_CONTACTS. If it is already held, openContacts
 * runs directly. If a rationale applies, the activity shows it and may call proceed to retry.
 * Otherwise the system is asked under REQUEST_CODE, and onRequestPermissionsResult handles the
 * result.
 */
package com.draletia.vvic.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permission.PermissionHelper;
import permission.RationaleCallback;

// 通讯录权限：检查、展示说明后重新请求、请求权限、系统权限回调。
final class SendAddressPermissions {
  private static final String[] CONTACTS_PERMISSIONS = new String[] {Manifest.permission.READ_CONTACTS};
  private static final int REQUEST_CODE = 5;

  private SendAddressPermissions() {
  }

  /**
   * Returns the array shared with the check and the request.
   */
  static String[] getPermissions() {
    return CONTACTS_PERMISSIONS;
  }

  static void onRequestPermissionsResult(SendAddressActivity target, int requestCode, int[] grantResults) {
    if (requestCode != REQUEST_CODE) {
      return;
    }
    if (PermissionHelper.allGranted(grantResults)) {
      target.openContacts();
    } else if (!PermissionHelper.shouldShowRationale(target, CONTACTS_PERMISSIONS)) {
      // This runs only if a rationale is no longer showable after a denial; other denials change
      // nothing.
      target.onContactsNeverAskAgain();
    }
  }

  static void requestContactsPermission(SendAddressActivity target) {
    if (PermissionHelper.hasPermissions(target, CONTACTS_PERMISSIONS)) {
      target.openContacts();
    } else if (PermissionHelper.shouldShowRationale(target, CONTACTS_PERMISSIONS)) {
      target.onShowContactsRationale(new PermissionRetryCallback(target));
    } else {
      ActivityCompat.requestPermissions(target, CONTACTS_PERMISSIONS, REQUEST_CODE);
    }
  }

  private static final class PermissionRetryCallback implements RationaleCallback {
    /**
     * Weakly held, so a dialog that is waiting on the user does not keep the activity alive.
     */
    private final WeakReference<SendAddressActivity> activityRef;

    private PermissionRetryCallback(SendAddressActivity target) {
      activityRef = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      SendAddressActivity target = activityRef.get();
      // proceed becomes a no-op once the activity has been collected.
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, CONTACTS_PERMISSIONS, REQUEST_CODE);
    }

    @Override
    public void cancel() {
    }
  }
}
