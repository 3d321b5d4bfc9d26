/*
 * Static helpers over PackageManager and Intents. They read the version and meta-data of installed
 * apps, find the current process name, and send the user to the dialer, the app settings, the
 * contact picker or another app. All share methods call shareImages, which sends an
 * ACTION_SEND_MULTIPLE image intent to an explicit activity inside one of the package constants.
 * Many public methods are aliases that delegate unchanged, so the real behaviour lives in
 * getVersionCode, getVersionName, pickContact and shareImages.
 */
package com.lorlavik.lib.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用信息、跳转其他应用（拨号、设置、通讯录、分享图片到微信/QQ）
 */
public class AppUtils {
    /**
     * Package names of the share targets; each share method pairs one of them with a fixed
     * activity class inside that package.
     */
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String TIM = "com.tencent.tim";
    private static final String QZONE = "com.qzone";

    public static boolean isAppInstalled(Context context, String packageName) {
        // A package only counts as installed when its version code is above 0, because 0 is also
        // the not-found value.
        return getVersionCode(context, packageName) > 0;
    }

    /**
     * 已安装应用的版本号，未安装为 0
     */
    public static long getVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // getLongVersionCode exists from API 28 (P); older releases only have the int
            // versionCode, which widens to long here.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    public static long getAppVersionCode(Context context, String packageName) {
        return getVersionCode(context, packageName);
    }

    /**
     * 本应用的版本名，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package may have no versionName; that case is mapped to "" so callers never get
            // null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    public static String getAppVersionName(Context context) {
        return getVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 当前进程名
     */
    public static String getProcessName(Context context) {
        // From API 28 the platform reports the process name directly; older releases scan the
        // running processes for this pid instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return android.app.Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        // When no running process matches, falls back to the package name, which is the default
        // process name.
        return context.getPackageName();
    }

    /**
     * AndroidManifest 里 application 的 meta-data，没有时为 null
     */
    public static String getMetaDataValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data block gives null, the same as a missing key.
            if (info.metaData == null) return null;
            Object value = info.metaData.get(key);
            // Values that are not strings come back as their String.valueOf text; for example, the
            // integer 5 gives "5".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name and returns 0 when no such
        // resource id exists.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 拍照前：相机要拿到 file:// 地址，关掉文件 Uri 暴露检查
     */
    public static void beforeCameraPermission() {
        // Replacing the VM policy with an empty builder removes the file Uri exposure check, and
        // every other VM check, for the rest of the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    public static void prepareCapture() {
        beforeCameraPermission();
    }

    public static void callPhone(Context context, String phoneNumber) {
        // ACTION_DIAL only fills in the number in the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 本应用的系统设置页
     */
    public static void openAppSettings(Context context) {
        // A package: Uri carrying this package name selects this app's details screen in the
        // system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开通讯录选一个联系人的电话，结果回到 onActivityResult(requestCode)
     */
    public static void pickContact(Activity activity, int requestCode) {
        // Picking from Phone.CONTENT_URI returns a Uri to a single phone-number row rather than to
        // a whole contact.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openContactPicker(Activity activity, int requestCode) {
        pickContact(activity, requestCode);
    }

    public static void startContactPicker(Activity activity, int requestCode) {
        pickContact(activity, requestCode);
    }

    public static void launchWeixin(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT);
        // A missing target app is reported as IllegalStateException; the share methods instead
        // leave startActivity to throw ActivityNotFoundException.
        if (intent == null) throw new IllegalStateException("WeChat is not installed");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareImagesToWechat(Context context, List<Uri> uris) {
        shareImages(context, new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareImgUI"), uris, null);
    }

    public static void shareImagesToWechatFriends(Context context, List<Uri> uris) {
        // Sharing to friends uses the same activity as shareImagesToWechat, while moments sharing
        // uses a separate timeline activity.
        shareImagesToWechat(context, uris);
    }

    public static void shareImagesToWechatMoments(Context context, List<Uri> uris) {
        shareImages(context, new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI"), uris, null);
    }

    public static void shareImagesToQQ(Context context, List<Uri> uris) {
        shareImages(context, new ComponentName(QQ, "com.tencent.mobileqq.activity.JumpActivity"), uris, null);
    }

    public static void shareImagesToQqMobile(Context context, List<Uri> uris) {
        shareImagesToQQ(context, uris);
    }

    public static void shareImagesToTim(Context context, List<Uri> uris) {
        shareImages(context, new ComponentName(TIM, "com.tencent.mobileqq.activity.JumpActivity"), uris, null);
    }

    public static void shareImagesToQzone(Context context, List<Uri> uris, String text) {
        shareImages(context, new ComponentName(QZONE, "com.qzonex.module.operation.ui.QZonePublishMoodActivity"), uris, text);
    }

    private static void shareImages(Context context, ComponentName target, List<Uri> uris, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(target);
        intent.setType("image/*");
        // Copies the list into an ArrayList because putParcelableArrayListExtra accepts only that
        // type.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(uris));
        // Text is attached only when it is given; in this class, only the QZONE target passes any.
        if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
