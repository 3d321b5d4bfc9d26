/*
 * Runs the READ_CONTACTS permission flow for PhysicalAfterSalesSendActivity under request code 2.
 * requestContacts calls the activity's requestContactsPermission() at once when access is already
 * granted. When the system says a rationale is due, it shows one with a retry callback. Otherwise
 * it asks the system directly. The activity must forward its permission results to
 * onPermissionResult, which either resumes the same path or reports a final denial.
 */
package com.draletia.vvic.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PhysicalSendContactsPermission {
    /**
     * Request and result must use the same code: onPermissionResult ignores any other, so changing
     * it here changes both ends.
     */
    private static final int REQUEST_CODE = 2;
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};

    private PhysicalSendContactsPermission() {
    }

    static void onPermissionResult(PhysicalAfterSalesSendActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // verifyPermissions is true only when every entry in grantResults is granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.requestContactsPermission();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            activity.onContactsPermissionDenied();
        }
    }

    static void requestContacts(PhysicalAfterSalesSendActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.requestContactsPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            activity.showContactsPermissionRationale(new PhysicalSendRetryCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }

    static String[] getPermissions() {
        return PERMISSIONS;
    }

    /**
     * Hands the activity a way to re-issue the system request after it has shown its rationale.
     */
    private static final class PhysicalSendRetryCallback implements PermissionRequest {
        /**
         * Weak, so a pending rationale does not keep the activity alive. Once the activity is
         * collected, proceed() does nothing.
         */
        private final WeakReference<PhysicalAfterSalesSendActivity> activityRef;

        private PhysicalSendRetryCallback(PhysicalAfterSalesSendActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Dismissing the rationale needs no cleanup, so cancel() is left empty.
         */
        @Override
        public void cancel() {
        }

        @Override
        public void proceed() {
            PhysicalAfterSalesSendActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getPermissions(), REQUEST_CODE);
        }
    }
}
