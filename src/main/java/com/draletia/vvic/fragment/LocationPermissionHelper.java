/*
 * Routes location permission handling for HomeFragment. requestLocationPermission reports a grant
 * at once when both location permissions are already held, and otherwise asks the system.
 * handlePermissionResult, fed from the fragment's result callback, ignores other request codes and
 * reports granted, never-ask or denied.
 */
package com.draletia.vvic.fragment;

import permission.PermissionHelper;

final class LocationPermissionHelper {
    private static final int REQUEST_CODE_LOCATION = 1;
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
    };

    private LocationPermissionHelper() {
    }

    static void handlePermissionResult(HomeFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION) {
            if (PermissionHelper.allGranted(grantResults)) {
                fragment.onLocationPermissionGranted();
            } else if (!PermissionHelper.shouldShowRationale(fragment, LOCATION_PERMISSIONS)) {
                fragment.onLocationPermissionNeverAsk();
            } else {
                fragment.onLocationPermissionDenied();
            }
        }
    }

    static void requestLocationPermission(HomeFragment fragment) {
        if (PermissionHelper.hasPermissions(fragment.getActivity(), LOCATION_PERMISSIONS)) {
            fragment.onLocationPermissionGranted();
        } else {
            fragment.requestPermissions(LOCATION_PERMISSIONS, 1);
        }
    }
}
