/*
 * Gates ConnectBluetoothJBActivity on fine and coarse location. requestLocationPermission calls
 * onLocationGranted at once when the permissions are held, and otherwise asks the system.
 * onRequestPermissionsResult routes the system's answer back to the same activity.
 */
package com.draletia.vvic.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permission.PermissionHelper;

// 位置权限：检查、请求权限、系统权限回调。
final class BluetoothLocationPermissions {
  private static final String[] LOCATION_PERMISSIONS = new String[] {
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
  };
  /**
   * onRequestPermissionsResult drops results that carry any other code.
   */
  private static final int REQUEST_CODE = 0;

  private BluetoothLocationPermissions() {
  }

  static void onRequestPermissionsResult(ConnectBluetoothJBActivity target, int requestCode, int[] grantResults) {
    if (requestCode != REQUEST_CODE) {
      return;
    }
    if (PermissionHelper.allGranted(grantResults)) {
      target.onLocationGranted();
    } else if (!PermissionHelper.shouldShowRationale(target, LOCATION_PERMISSIONS)) {
      target.showPermissionDeniedDialog();
    }
  }

  static void requestLocationPermission(ConnectBluetoothJBActivity target) {
    if (PermissionHelper.hasPermissions(target, LOCATION_PERMISSIONS)) {
      target.onLocationGranted();
    } else {
      ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, REQUEST_CODE);
    }
  }
}
