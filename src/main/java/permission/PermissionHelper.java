/*
 * Wraps PermissionsDispatcher's PermissionUtils with the three checks a permission flow needs.
 * They tell whether every permission is already held before asking, whether a rationale should be
 * shown first, and whether the system's result array granted them all. Each method only forwards
 * its arguments.
 */
package permission;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import permissions.dispatcher.PermissionUtils;

/**
 * 运行时权限的检查：是否已全部授予、是否应展示申请说明、系统回调的结果是否全部通过。
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * 系统权限回调的结果：为空或有一项未授予都算未通过。
     */
    public static boolean allGranted(int[] grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }

    /**
     * 是否已持有全部权限。
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    /**
     * 任一权限需要先展示说明时返回 true（用户拒绝过且未勾选不再询问）。
     */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        return PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions);
    }

    /**
     * The fragment form of the rationale check, for requests made from a Fragment.
     */
    public static boolean shouldShowRationale(Fragment fragment, String[] permissions) {
        return PermissionUtils.shouldShowRequestPermissionRationale(fragment, permissions);
    }
}
