/*
 * Runs the READ_CONTACTS permission flow for StandardAddressEditActivity under request code 7.
 * When access is already granted, requestContacts opens the contact picker directly. When a
 * rationale is due, it shows one with a retry callback that re-requests the permission. Otherwise
 * it asks the system. The activity must pass its results to onPermissionResult: a grant opens the
 * picker, and a final denial opens the settings dialog.
 */
package com.draletia.vvic.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StandardAddressContactsPermission {
    /**
     * Shared by the direct request, the retry callback and the result check. A result under any
     * other code is ignored.
     */
    private static final int REQUEST_CODE = 7;
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};

    private StandardAddressContactsPermission() {
    }

    static void onPermissionResult(StandardAddressEditActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.openContactPicker();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            activity.showContactSettingsDialog();
        }
    }

    static void requestContacts(StandardAddressEditActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openContactPicker();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            // Shows the rationale first; the system prompt appears only if the user proceeds
            // through the callback.
            activity.showContactRationale(new StandardAddressRetryCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }

    static String[] getPermissions() {
        return PERMISSIONS;
    }

    private static final class StandardAddressRetryCallback implements PermissionRequest {
        /**
         * Weak, so a pending rationale does not keep the activity alive. Once the activity is
         * collected, proceed() does nothing.
         */
        private final WeakReference<StandardAddressEditActivity> activityRef;

        private StandardAddressRetryCallback(StandardAddressEditActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void proceed() {
            StandardAddressEditActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getPermissions(), REQUEST_CODE);
        }
    }
}
