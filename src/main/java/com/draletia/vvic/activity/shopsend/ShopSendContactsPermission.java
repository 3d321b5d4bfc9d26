/*
 * Runs the READ_CONTACTS runtime-permission flow for ShopSendShipAddressEditEditActivity.
 * requestContactsPermission calls the activity straight back when the permission is already held.
 * Otherwise it shows the activity's rationale with a callback that asks again, or asks the system
 * directly. The activity must pass its own onRequestPermissionsResult to this class so that the
 * system's answer for request code 6 reaches onContactPermissionNeedRequest or
 * onContactPermissionDenied.
 */
package com.draletia.vvic.activity.shopsend;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ShopSendContactsPermission {
    private static final String[] CONTACTS_PERMISSIONS = {Manifest.permission.READ_CONTACTS};

    /**
     * Every requestPermissions call here uses this code, and onRequestPermissionsResult ignores
     * any other code, so it must stay unique among the activity's permission requests.
     */
    private static final int REQUEST_CONTACTS_CODE = 6;

    static void onRequestPermissionsResult(final ShopSendShipAddressEditEditActivity activity, final int requestCode, final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CONTACTS_CODE:
                // verifyPermissions checks the whole grantResults array; a denial reaches the
                // activity only when rationale is no longer offered, so an ordinary first denial
                // produces no callback.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Permission has been granted.
                    activity.onContactPermissionNeedRequest();
                } else {
                    // Permission request was denied and no rationale will be shown any more.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CONTACTS_PERMISSIONS)) {
                        activity.onContactPermissionDenied();
                    }
                }
                break;
        }
    }

    static void requestContactsPermission(final ShopSendShipAddressEditEditActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CONTACTS_PERMISSIONS)) {
            activity.onContactPermissionNeedRequest();
        } else {
            // The rationale branch does not request anything itself; the request happens only when
            // the activity's dialog calls proceed() on the callback.
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, CONTACTS_PERMISSIONS)) {
                activity.showContactPermissionRationale(new ContactsPermissionCallback(activity));
            } else {
                ActivityCompat.requestPermissions(activity, CONTACTS_PERMISSIONS, REQUEST_CONTACTS_CODE);
            }
        }
    }

    /**
     * Returns the static array itself, so a caller that writes into it changes what every later
     * request asks for.
     */
    static String[] getContactsPermissions() {
        return CONTACTS_PERMISSIONS;
    }

    /**
     * Only static members are used; the class is never instantiated.
     */
    private ShopSendContactsPermission() {
    }

    // Requests the permission again once the rationale has been accepted
    private static final class ContactsPermissionCallback implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive. Once the
         * reference is cleared, proceed() does nothing.
         */
        private final WeakReference<ShopSendShipAddressEditEditActivity> activityRef;

        @Override
        public void proceed() {
            ShopSendShipAddressEditEditActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Uses the same request code as the direct request, so the result comes back through
            // onRequestPermissionsResult like any other.
            ActivityCompat.requestPermissions(activity, getContactsPermissions(), REQUEST_CONTACTS_CODE);
        }

        /**
         * Declining the rationale ends the flow without notifying the activity.
         */
        @Override
        public void cancel() {
        }

        private ContactsPermissionCallback(ShopSendShipAddressEditEditActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
    }
}
