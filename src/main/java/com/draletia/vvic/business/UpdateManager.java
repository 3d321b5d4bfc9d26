/*
 * Checks for app updates, prompts the user and installs or downloads the new APK. checkUpdate
 * requests the update data and sends success to handleCheckResult. handleUpdateEntity applies the
 * upgrade, forced-upgrade and two-day reminder rules. Both can call showUpdateDialog. On Android
 * 8.0 and later, an update tap first makes sure unknown-source installs are allowed. It then
 * requests storage permission, and success runs installOrDownload through
 * InstallPermissionCallback. That step reuses a matching APK from the update directory or starts
 * DownLoadFileService. onActivityResult handles the results of the settings and install screens.
 * The static isDialogShowing flag and a SharedPrefs timestamp are shared state, and the context
 * must be an Activity.
 */
package com.draletia.vvic.business;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.taobao.sophix.SophixManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.IntroPageDialog;
import com.lorlavik.module.base.eventbus.LocationPermissionEvent;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.UpdateEntity;
import com.draletia.vvic.mvp.presenter.UpdatePresenter;
import com.draletia.vvic.receiver.ApkDownLoadReceiver;
import com.draletia.vvic.service.DownLoadFileService;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import app.prefs.SharedPrefs;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * APP版本更新管理
 */
public class UpdateManager {

    /**
     * 下一次更新提醒的间隔时间（当前是2天）
     */
    public static final long UPDATE_REMIND_INTERVAL = 2 * 24 * 60 * 60 * 1000;

    /**
     * Cast to Activity before startActivityForResult, so callers must pass an Activity.
     */
    private Context context;
    private Dialog dialog;//更新对话框

    /**
     * In auto mode, ignore taps record a timestamp and non-forced prompts are throttled. In manual
     * mode, handleUpdateEntity reports "already latest".
     */
    private boolean autoCheck;//是否用于自动检查
    /**
     * Both request codes are matched in onActivityResult.
     */
    public static final int REQUEST_UNKNOWN_SOURCES = 181;//请求未知来源应用安装
    public static final int REQUEST_INSTALL = 182;//安装应用

    /**
     * Static, so it is shared by all instances. It is set true whenever the dialog is shown and
     * reset only in dismissDialog.
     */
    public static boolean isDialogShowing;//更新对话框是否显示中

    /**
     * 初始化方法
     * @param autoCheck true自动检查，false手动检查
     */
    public UpdateManager(Context context, boolean autoCheck) {
        this.context = context;
        this.autoCheck = autoCheck;
    }

    /**
     * Acts only on a showing dialog, resetting the static flag and dropping the reference.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            isDialogShowing = false;
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Compares dotted numeric parts in order against the fixed string 5.65.0, and the first
     * unequal part decides. For example, "5.66.0" gives true at 66 > 65, "5.64.9" gives false at
     * 64 < 65, and "5.65.0" gives false. A null or empty version, or one with a different number
     * of parts such as "5.66", also gives false.
     */
    private boolean isNewerVersion(String version) {
        boolean isNew = false;
        if (!TextUtils.isEmpty(version)) {
            String[] v1 = version.split("\\.");
            String[] v2 = "5.65.0".split("\\.");
            if (v1.length == v2.length) {
                for (int i = 0; i < v1.length; i++) {
                    if (SizeUtils.parseIntOrZero(v1[i]) > SizeUtils.parseIntOrZero(v2[i])) {
                        isNew = true;
                        break;
                    } else if (SizeUtils.parseIntOrZero(v1[i]) < SizeUtils.parseIntOrZero(v2[i])) {
                        break;
                    }
                }
            }
        }
        return isNew;
    }


    /**
     * Static so that it can be called with any Activity context. Every Throwable is printed and
     * swallowed, so a failed launch only leaves a stack trace.
     */
    public static void installApk(Context context, File file) {// 安装应用
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The authority must match a FileProvider declared for this app, and the file must lie
            // under its configured paths. Otherwise getUriForFile throws, and the catch below
            // handles it.
            Uri uri = FileProvider.getUriForFile(context, "com.draletia.vvic.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");

            // The install screen is opened only when some activity can handle the intent. If none
            // can, nothing happens.
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
            if (list.size() > 0) {
                ((Activity) context).startActivityForResult(intent, REQUEST_INSTALL);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the archive can be parsed, its versionName exactly equals the
     * requested version and its package name equals this app's. For example, a request for "5.66"
     * does not match an archive of "5.66.0".
     */
    private boolean isApkMatching(String path, String version) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            String packageName2 = context.getPackageName();
            String versionName = packageInfo.versionName;

            if (!TextUtils.isEmpty(version) && version.equals(versionName)) {
                if (TextUtils.isEmpty(packageName2) || !packageName2.equals(packageInfo.packageName)) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * In auto mode it stores the current time in milliseconds as a string. handleUpdateEntity
     * reads that value to skip prompts for two days. It then posts LocationPermissionEvent when
     * location permission is missing and the intro flag is set.
     */
    @SensorsDataInstrumented
    private void onIgnoreClick(View view) {
        dismissDialog();
        if (autoCheck) {//关闭弹窗，记录时间
            SharedPrefs.putString2("com.draletia.vvic.app.update.flag", String.valueOf(System.currentTimeMillis()));
        }
        boolean hasPermission = DensityUtils.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!hasPermission && SharedPrefs.getBoolean4("com.draletia.vvic.introduce.flag.1.3.0")) {//无定位权限时发送事件
            EventBus.getDefault().post(new LocationPermissionEvent());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * On Android 8.0 and later without install permission, it opens the settings page for
     * REQUEST_UNKNOWN_SOURCES and leaves the dialog open. Otherwise a forced update disables the
     * button and shows a progress label, because its dialog has no ignore option. A normal update
     * closes the dialog. Both paths then request storage permission, and success runs
     * installOrDownload.
     */
    @SensorsDataInstrumented
    private void onUpdateClick(boolean forceUpdate, TextView tvUpdate, String downloadUrl, String version, View view) {
        //判断当前系统的版本是否大于8.0 判断是否有安装未知来源应用的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {//没有，向安卓请求权限
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            intent.setData(Uri.parse("package:com.draletia.vvic"));
            ((Activity) context).startActivityForResult(intent, REQUEST_UNKNOWN_SOURCES);
            ToastUtils.showToast("请授予AcmeshopAPP未知来源安装应用的权限");

        } else {//有权限，去升级
            if (forceUpdate) {//强制升级
                tvUpdate.setEnabled(false);
                tvUpdate.setText("升级中...");
            } else {//非强制升级
                dismissDialog();
            }

            InstallPermissionCallback callback = new InstallPermissionCallback(this, downloadUrl, version);
            PermissionHelper.requestStoragePermissions(context, callback);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 找到本地的匹配版本安装包
     */
    private String findLocalApk(String version) {
        String localApkPath = "";
        File updateDir;
        if (Build.VERSION.SDK_INT >= 30) {
            updateDir = StorageUtils.getUpdateDirPreferExternal(context);
        } else {
            updateDir = StorageUtils.getUpdateDir(context);
        }
        if (updateDir == null || !updateDir.exists() || !updateDir.isDirectory()) {
            return localApkPath;
        }
        File[] files = updateDir.listFiles();
        if (files == null || files.length <= 0) {
            return localApkPath;
        }
        for (File file : files) {
            if (file == null || !file.exists() || !file.isFile()) {
                continue;
            }
            String name = file.getName();
            if (TextUtils.isEmpty(name) || !(name.endsWith(".apk") || name.endsWith(".APK"))) {
                continue;
            }
            String localAppPath = file.getAbsolutePath();
            if (isApkMatching(localAppPath, version)) {
                localApkPath = localAppPath;
                break;
            }
        }
        return localApkPath;
    }

    /**
     * A dialog that is already showing is reused and its views are bound again. The ignore button
     * is hidden for forced updates, and null content becomes "". ScrollingMovementMethod lets long
     * release notes scroll inside the text view.
     */
    private void showUpdateDialog(String content, String downloadUrl, String version, boolean forceUpdate) {
        if (dialog == null || !dialog.isShowing()) {
            IntroPageDialog introPageDialog = new IntroPageDialog();
            dialog = introPageDialog.showIntroPage(context, R.layout.app_update_dialog_layout, false);
        }
        isDialogShowing = true;

        TextView tvClose = dialog.findViewById(R.id.tv_close);//更新弹窗-忽略
        tvClose.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        tvClose.setOnClickListener(this::onIgnoreClick);

        TextView tvContent = dialog.findViewById(R.id.tv_content);//更新内容
        tvContent.setText(content == null ? "" : content);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        TextView tvUpdate = dialog.findViewById(R.id.tv_update);//更新弹窗-立即更新
        // The lambda captures tvUpdate so that the forced path can disable it and change its
        // label.
        tvUpdate.setOnClickListener(v -> onUpdateClick(forceUpdate, tvUpdate, downloadUrl, version, v));
    }


    //创建新的文件开启APK下载服务
    private void startDownloadService(String downloadUrl, String version) {

        // Uses the same directory choice as findLocalApk, so a finished download can be found and
        // reused later.
        File updateDir;
        if (Build.VERSION.SDK_INT >= 30) {
            updateDir = StorageUtils.getUpdateDirPreferExternal(context);
        } else {
            updateDir = StorageUtils.getUpdateDir(context);
        }

        // The name is built from the version and the current milliseconds, for example
        // ACMESHOP_5.66.0_<millis>.apk, so repeated downloads do not overwrite each other.
        File appFile = new File(updateDir, "ACMESHOP_" + version + "_" + System.currentTimeMillis() + ".apk");
        // The version is placed inside the file name, so a value containing / or .. could resolve
        // outside updateDir. In that case the canonical-parent check makes the method return
        // without downloading.
        if (!isDirectChild(updateDir, appFile)) {
            return;
        }

        Intent intent = new Intent(context, DownLoadFileService.class);
        intent.putExtra("mDownLoadUrlIntentKey", downloadUrl);
        intent.putExtra("mDownLoadFileIntentKey", appFile);
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        ApkDownLoadReceiver receiver = new ApkDownLoadReceiver(context, new Handler());
        intent.putExtra("mResultReceiverClassIntentKey", receiver);

        //开启服务
        try {
            // If the service fails to start, the error is only printed. installOrDownload still
            // shows its "downloading" toast.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null dir is compared against the canonical current directory. Any IOException while
     * resolving paths counts as not a child.
     */
    private static boolean isDirectChild(File dir, File file) {
        try {
            File base = (dir == null ? new File("") : dir).getCanonicalFile();
            File parent = file.getCanonicalFile().getParentFile();
            return base.equals(parent);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Called after storage permission is granted. A matching local APK is installed rather than
     * downloaded again. With no local APK and an empty URL, nothing happens.
     */
    void installOrDownload(String downloadUrl, String version) {//去安装or下载
        String localApkPath = findLocalApk(version);
        if (!TextUtils.isEmpty(localApkPath)) {
            installApk(context, new File(localApkPath));
        } else if (!TextUtils.isEmpty(downloadUrl)) {
            startDownloadService(downloadUrl, version);
            ToastUtils.showToastWithDuration("下载安装包中...", Toast.LENGTH_LONG);
        }
    }

    /**
     * 检查版本更新
     */
    public void checkUpdate() {
        //请求网络数据
        new UpdatePresenter(null, new ResultCallback<UpdateEntity>() {
            // Network errors only show the server message. Success always calls handleCheckResult
            // with autoCheck set to true, regardless of the field.
            @Override
            public void onError(ApiError2 err) {
                ToastUtils.showToast(err.getErrorMsg());
            }

            @Override
            public void onSuccess(UpdateEntity entity) {
                handleCheckResult(entity, true);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                LoadingDialogManager.dismissLoading();
            }

            @Override
            public void hideLoading() {
                LoadingDialogManager.showLoadingForOwner(context, null, context.getString(R.string.loading_dialog_check),true);
            }
        }).checkUpdate();

    }

    /**
     * 解析更新数据，判断是否需要升级及是否强制升级
     * @param entity
     */
    public void handleUpdateEntity(UpdateEntity entity) {
        // A need_upgrade value of 1 means an upgrade is needed, and forced_upgrade of 0 means
        // non-forced; any other forced_upgrade value is treated as forced. An auto check prompts
        // when no time is stored, when 172,800,000 ms or more have passed, or when the difference
        // is negative. For example, a stored 1,000,000 with now at 100,000,000 gives 99,000,000,
        // so no prompt. A stored value that is not a number makes Long.parseLong throw.
        if (entity.need_upgrade == 1) {//需要升级
            if (entity.forced_upgrade == 0) {//非强制升级
                if (autoCheck) {//是否用于自动检查
                    // 检查发现新版本时(非强制更新)，2天内不再提醒
                    String updateFlag = SharedPrefs.getString4("com.draletia.vvic.app.update.flag");
                    long curTime = System.currentTimeMillis();
                    if (TextUtils.isEmpty(updateFlag) || (curTime - Long.parseLong(updateFlag)) >= UPDATE_REMIND_INTERVAL || (curTime - Long.parseLong(updateFlag)) < 0) {
                        showUpdateDialog(entity.content, entity.download_url, entity.version, false);
                    }
                } else {//手动检查：提示更新
                    showUpdateDialog(entity.content, entity.download_url, entity.version, false);
                }
            } else {//强制更新
                showUpdateDialog(entity.content, entity.download_url, entity.version, true);
            }
        } else {//无需更新
            // When no upgrade is needed, a manual check queries the hot-patch service and reports
            // the latest version, and an auto check stays silent.
            if (!autoCheck) {//手动触发，提示用户已经是最新版本
                //启动修复补丁
                SophixManager.getInstance().queryAndLoadNewPatch();
                ToastUtils.showToast("当前已是最新版本");
            }
        }
    }

    /**
     * 处理检查结果
     * @param entity
     * @param autoCheck
     */
    public void handleCheckResult(UpdateEntity entity, boolean autoCheck) {
        // The autoCheck parameter hides the field here. The dialog appears only when the parameter
        // is true and the version is newer than 5.65.0, and it is always non-forced. Every other
        // case queries for a patch and shows the "already latest" toast.
        if (autoCheck && isNewerVersion(entity.version)) {//版本较新，则显示提示升级弹窗
            showUpdateDialog(entity.content, entity.download_url, entity.version, false);
        } else {
            //启动修复补丁
            SophixManager.getInstance().queryAndLoadNewPatch();
            ToastUtils.showToast("当前已是最新版本");
        }
    }

    /**
     * 处理返回结果
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data 返回数据
     * @param entity APP版本信息实体类
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, UpdateEntity entity) {
        // After the unknown-sources settings return OK, handleUpdateEntity runs again so the
        // dialog reappears and the user can tap update. entity must therefore be non-null.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_UNKNOWN_SOURCES) { //判断是否是8.0未知来源权限设置
                handleUpdateEntity(entity);
                ToastUtils.showToast("已授予未知来源安装应用权限，请点击立即升级");
            }
        } else {
            // After a non-OK return, the permission is checked again, and the "not granted" toast
            // appears only if install permission is still missing.
            if (requestCode == REQUEST_UNKNOWN_SOURCES) {
                //判断当前系统的版本是否大于8.0 判断是否有安装未知来源应用的权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {//没有
                    ToastUtils.showToast("未授予未知来源安装应用权限");
                }
            } else if (requestCode == REQUEST_INSTALL) {
                // A non-OK result from the install screen shows a toast asking the user to contact
                // support.
                ToastUtils.showToast("安装失败，请联系客服");
            }
        }
    }
}
