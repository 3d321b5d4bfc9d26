/*
 * Offers entry points that call back at once when the permissions are already held and otherwise
 * start PermissionActivity to request them. The generic method takes the caller's list and tip
 * text. The storage method fixes the list to write and read external storage and builds its tip
 * from a string resource.
 */
package com.draletia.vvic.utils.premissionutil;

import android.Manifest;
import android.content.Context;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

public class PermissionHelper {
    /**
     * Has only a success method; a denied request simply produces no call.
     */
    public interface PermissionCallback {
        void onSuccess();
    }


    /**
     * 请求权限
     *
     * @param context     context
     * @param statement   文案
     * @param permissions 权限列表
     * @param callBack    回调监听
     */
    public static void requestPermissions(
            Context context,
            String[] permissions,
            String statement,
            PermissionCallback callBack) {
        //已经开通权限，直接回调
        if (DensityUtils.hasPermissions(context, permissions)) {
            // A null callback is allowed; the call runs synchronously on the caller's thread.
            if (callBack != null) callBack.onSuccess();
        } else {
            //拉起权限请求页
            PermissionActivity.launch(context, statement, callBack, permissions);
        }
    }

    /**
     * 请求存储权限
     *
     * @param context  上下文
     * @param callBack 权限回调
     */
    public static void requestStoragePermissions(Context context, PermissionCallback callBack) {
        //已经开通存储权限，直接回调
        if (DensityUtils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Same null-tolerant immediate success as the generic method.
            if (callBack != null) callBack.onSuccess();
        } else {
            //拉起权限请求页请求存储权限
            PermissionActivity.launch(context, String.format(context.getString(R.string.m_physical_permission_setting_msg), "存储"), callBack,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }
}
