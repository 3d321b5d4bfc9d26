// Stand-in for the QQ SDK's Tencent, which no registry serves. No QQ app or server is reachable,
// so a QQ share or login never completes: the result handed back is reported to the listener as cancelled.
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {

    /** The request codes QQ answers with: login and share. */
    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_QQ_SHARE = 10103;
    private static final int REQUEST_QZONE_SHARE = 10104;

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (listener != null) {
            listener.onCancel();
        }
        return true;
    }
}
