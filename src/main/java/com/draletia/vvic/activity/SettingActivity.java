/*
 * Drives the settings screen: it shows the app version, the Wi-Fi autoplay flag, the saved
 * language, an update badge and the size of local cache folders, and it routes each row tap to an
 * in-app route, a web page, login or a local action. initData needs the views that initView binds,
 * so initView must run first. initData starts a background CacheSizeTask and an update check whose
 * result is kept in updateEntity for later taps and for onActivityResult. Cache sizing and
 * clearing run as AsyncTasks on the application executor; they hold the activity weakly and touch
 * views only while it is alive. Logout passes through a confirm dialog and a server request, then
 * LogoutHelper runs and the screen finishes.
 */
package com.draletia.vvic.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.view.SettingItemView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.LogoutHelper;
import com.draletia.vvic.business.UpdateManager;
import com.draletia.vvic.entity.UpdateEntity;
import com.draletia.vvic.mvp.presenter.SimpleRequestPresenter;
import com.draletia.vvic.mvp.presenter.UpdatePresenter;
import app.constants.ScreenMetrics;
import locale.Language;
import locale.LanguageManager;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class SettingActivity extends AppModuleActivity {
    @Bind(R.id.tv_logout)
    TextView mLogoutTv;
    @Bind(R.id.siv_cache)
    SettingItemView sivCache;
    @Bind(R.id.siv_current_version)
    SettingItemView sivCurrentVersion;
    @Bind(R.id.siv_update)
    SettingItemView sivUpdate;
    @Bind(R.id.siv_language_set)
    SettingItemView sivLanguageSet;
    @Bind(R.id.siv_info_checklist)
    SettingItemView sivInfoChecklist;
    @Bind(R.id.siv_sdk_checklist)
    SettingItemView sivSdkChecklist;
    @Bind(R.id.sv_content)
    NestedScrollView mScrollView;

    @Bind(R.id.siv_auto_play_at_wifi)
    SettingItemView sivAutoPlayAtWifi;
    /**
     * Kept in a field only so onDestroy can cancel it. The clear task is started without a stored
     * reference.
     */
    CacheSizeTask cacheSizeTask;

    /**
     * Built in initData with false as its second argument. settingClick, checkUpdate and
     * onActivityResult read it, so each of them depends on initData having run.
     */
    UpdateManager updateManager;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Null until an update check succeeds. A tap on the update row reuses it when present and
     * sends a new request when it is null.
     */
    private UpdateEntity updateEntity;
    /**
     * Tracks the logout confirm dialog so no second one is built while one is showing. hideDialog
     * resets it to null.
     */
    private Dialog dialog;

    @Override
    protected void initData() {
        // The version text comes from a static field rather than from the package manager.
        String currentVersion = ScreenMetrics.versionName;
        sivCurrentVersion.setSetInfo(currentVersion);
        // The same preference key is read and toggled in the autoplay case of settingClick, so the
        // switch shows the stored value each time the screen opens.
        boolean checkState = SharedPrefs.getBoolean4("com.draletia.vvic.setting.wifi.video.status.flag");
        sivAutoPlayAtWifi.setCheckState(checkState);
        // false marks a silent check: a success only sets the NEW badge and does not pass the
        // result to updateManager.
        checkUpdate(false);

        cacheSizeTask = new CacheSizeTask(this);
        // Runs on the application's shared executor rather than AsyncTask's default serial queue.
        cacheSizeTask.executeOnExecutor(BaseApplication.instance.getExecutor());

        updateManager = new UpdateManager(this, false);

        // These two rows are left out of the @OnClick list, so their lambda listeners here are
        // their only click handling.
        sivInfoChecklist.setOnClickListener(view -> openPersonalInfoChecklist(view));
        sivSdkChecklist.setOnClickListener(view -> openSdkChecklist(view));
        // Shows the display name of the language saved by LanguageManager.
        sivLanguageSet.setSetInfo(Language.getLang(LanguageManager.loadSavedLanguage()).name);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.setting_title));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    /**
     * Results go to UpdateManager only when an update entity is known, because its handler needs
     * that entity. A result that arrives before any successful check is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (updateManager != null && updateEntity != null) {
            updateManager.onActivityResult(requestCode, resultCode, data, updateEntity);
        }
    }

    /**
     * Holds the activity through a WeakReference, so a pending task does not keep a closed screen
     * in memory. Each lookup re-checks that the activity is still there.
     */
    private static class CacheSizeTask extends AsyncTask<Void, Void, Void> {
        /**
         * Filled on the worker thread and read in onPostExecute. AsyncTask makes the background
         * writes visible on the main thread.
         */
        private long totalSize = 0;
        private final WeakReference<SettingActivity> activityRef;

        CacheSizeTask(SettingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... params) {
            final SettingActivity ctx = activityRef.get();
            if (ctx == null) {
                return null;
            }
            // The upload and image-share folders are counted only when both storage permissions
            // are granted. From API 30 (R) on, the PreferExternal variants are measured; below it,
            // the plain ones are.
            if (DensityUtils.hasPermissions(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    File uploadDirPreferExternal = StorageUtils.getUploadDirPreferExternal(ctx);
                    if (uploadDirPreferExternal != null && uploadDirPreferExternal.exists() && uploadDirPreferExternal.isDirectory()) {
                        // For example, 3,000,000 bytes of uploads plus 1,000,000 of shared images,
                        // then 500,000 of image cache, gives a totalSize of 4,500,000.
                        totalSize += ctx.computeDirectorySize(uploadDirPreferExternal);
                    }
                    File imageShareDirPreferExternal = StorageUtils.getImageShareDirPreferExternal(ctx);
                    if (imageShareDirPreferExternal != null && imageShareDirPreferExternal.exists() && imageShareDirPreferExternal.isDirectory()) {
                        totalSize += ctx.computeDirectorySize(imageShareDirPreferExternal);
                    }
                } else {
                    File uploadDir = StorageUtils.getUploadDir(ctx);
                    if (uploadDir != null && uploadDir.exists() && uploadDir.isDirectory()) {
                        totalSize += ctx.computeDirectorySize(uploadDir);
                    }
                    File imageShareDir = StorageUtils.getImageShareDir(ctx);
                    if (imageShareDir != null && imageShareDir.exists() && imageShareDir.isDirectory()) {
                        totalSize += ctx.computeDirectorySize(imageShareDir);
                    }
                }
            }
            // The image cache is counted whatever the permission state, so it can be the only part
            // of the total.
            File imageCacheDir = StorageUtils.getImageCacheDir(ctx);
            if (imageCacheDir != null && imageCacheDir.exists() && imageCacheDir.isDirectory()) {
                totalSize += ctx.computeDirectorySize(imageCacheDir);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SettingActivity activity = activityRef.get();
            // The result is thrown away if the activity was collected, is finishing or is
            // destroyed, so a view is never updated after the screen is gone.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
            // A total of zero, also reached when no folder exists, clears the text instead of
            // showing a zero size.
            if (totalSize > 0) {
                if (activity.sivCache != null) {
                    // formatFileSize returns the number and its unit as two entries, at two
                    // decimal places, and the next line joins them with no space between.
                    String[] fileSizeInfo = NumberFormatUtils.formatFileSize(totalSize, 2);
                    String fileSize = String.format("%s%s", fileSizeInfo[0], fileSizeInfo[1]);
                    activity.sivCache.setSetInfo(fileSize);
                }
            } else {
                if (activity.sivCache != null) {
                    activity.sivCache.setSetInfo("");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // cancel(true) may interrupt the worker, and AsyncTask then skips onPostExecute, so the
        // size is never written after destruction.
        cacheSizeTask.cancel(true);
        super.onDestroy();
    }

    @OnClick({
            R.id.tv_logout,
            R.id.siv_cache, R.id.siv_update,
            R.id.siv_about_us, R.id.siv_service, R.id.siv_receipt_address, R.id.siv_send_address,
            R.id.siv_policy, R.id.siv_acc_security, R.id.siv_exemption_certificate_pay,
            R.id.siv_same_order_set, R.id.siv_personalization, R.id.siv_language_set,
            R.id.siv_auto_play_at_wifi
    })
    public void settingClick(View view) {
        switch (view.getId()) {
            case R.id.siv_cache:
                // A new CacheClearTask is made on each tap, since an AsyncTask instance can run
                // only once.
                new CacheClearTask(this).executeOnExecutor(BaseApplication.instance.getExecutor());
                MinerixTracking.trackClick(this, "clean", null);
                break;
            case R.id.siv_update:
                // A cached entity is handed straight to updateManager with no new request.
                // Otherwise checkUpdate(true) fetches it, then shows the update handling once it
                // succeeds.
                if (updateEntity != null) {
                    updateManager.handleCheckResult(updateEntity, true);
                } else {
                    checkUpdate(true);
                }
                MinerixTracking.trackClick(this, "update", null);
                break;
            case R.id.siv_exemption_certificate_pay:
                ARouter.getInstance().build("/app/ExemptionCertificatePayActivity")
                        .navigation();
                break;
            case R.id.siv_same_order_set:
                // Pages tied to an account need a token. Without one, one-key login starts and the
                // requested page is not opened afterwards. The security and address rows follow
                // the same pattern.
                if (AccountManager.getInstance().hasToken()) {
                    ARouter.getInstance().build("/app/VVICFlutterActivity").withString("flutterRoutePath", "vvic_sameorder_setting").navigation();
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(SettingActivity.this);
                }
                break;
            case R.id.siv_auto_play_at_wifi:
                // 自动播放视频设置
                boolean currentStatus = SharedPrefs.getBoolean4("com.draletia.vvic.setting.wifi.video.status.flag");
                // The new state comes from the stored flag rather than from the switch, so the
                // switch and the preference cannot drift apart. For example, stored false gives
                // isPlay true, which is saved and then shown.
                boolean isPlay = !currentStatus;
                SharedPrefs.putBoolean2("com.draletia.vvic.setting.wifi.video.status.flag", isPlay);
                sivAutoPlayAtWifi.setCheckState(isPlay);
                MinerixTracking.trackClick(this, "wifiAutoPlay", isPlay ? "打开" : "关闭");
                // The analytics area label depends on the new state: wifiAutoPlay when turned on,
                // wifiPlayClose when turned off.
                AnalyticsUtils.onEvent(SettingActivity.this, "set", "click_area", isPlay ? "wifiAutoPlay" : "wifiPlayClose");
                break;
            case R.id.siv_acc_security: {
                if (AccountManager.getInstance().hasToken()) {
                    ARouter.getInstance().build("/app/AccAboutSecurityActivity").navigation();
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(SettingActivity.this);
                }
                break;
            }
            case R.id.siv_receipt_address: {
                if (AccountManager.getInstance().hasToken()) {
                    Intent intent = new Intent(this, ReceiptAddressListActivity.class);
                    startActivity(intent);
                    MinerixTracking.trackClick(this, "receiveAdd", null);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(SettingActivity.this);
                }
                break;
            }
            case R.id.siv_send_address: {
                if (AccountManager.getInstance().hasToken()) {
                    // Unlike the receipt address row, which starts its activity directly, this
                    // goes through SendAddressActivity.launch.
                    SendAddressActivity.launch(SettingActivity.this, 1);
                    MinerixTracking.trackClick(this, "sendOutAdd", null);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(SettingActivity.this);
                }
                break;
            }
            case R.id.siv_about_us: {
                ARouter.getInstance().build("/app/VVICFlutterActivity").withString("flutterRoutePath", "vvic_about").navigation();
                MinerixTracking.trackClick(this, "aboutMe", null);
            }
            break;
            case R.id.siv_service: {
                ARouter.getInstance()
                        .build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://app-h5.example/protocol")
                        .withString("mTitle", this.getString(R.string.setting_service))
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity",true)
                        .navigation();
                MinerixTracking.trackClick(this, "service", null);
            }
            break;
            case R.id.siv_policy: {
                ARouter.getInstance()
                        .build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://app-h5.example/article?page=skwysqzc")
                        .withString("mTitle", this.getString(R.string.m_base_setting_agreement))
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity",true)
                        .navigation();
            }
            break;
            // Only opens the confirmation step. The logout request is sent later, from the
            // dialog's confirm callback.
            case R.id.tv_logout:
                showLogoutConfirm();
                break;
            case R.id.siv_personalization: {
                ARouter.getInstance().build("/app/VVICFlutterActivity").withString("flutterRoutePath", "vvic_privacy_policy").navigation();
                break;
            }
            case R.id.siv_language_set: {
                ARouter.getInstance().build("/app/GlobalLanguageActivity").navigation();
                break;
            }
        }
    }

    /**
     * Mirrors CacheSizeTask: it holds the activity weakly, shows a loading state before the work,
     * deletes on the worker thread and updates the view only if the screen is still alive.
     */
    private static class CacheClearTask extends AsyncTask<Void, Void, Void> {

        private final WeakReference<SettingActivity> activityRef;

        CacheClearTask(SettingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            // If the activity is already gone, no loading state is shown, but the deletion still
            // runs as long as the weak reference resolves.
            final SettingActivity ctx = activityRef.get();
            if (ctx == null || ctx.isFinishing()) {
                return;
            }
            if (ctx.isDestroyed()) {
                return;
            }
            ctx.showLoading(ctx.getString(R.string.loading_dialog_clean), true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            final SettingActivity ctx = activityRef.get();
            if (ctx == null) {
                return null;
            }
            // With permissions, both the plain and PreferExternal upload folders are cleared on
            // every API level. Only the image-share folder is chosen by API 30, unlike the size
            // task, which measures one upload folder per level.
            if (DensityUtils.hasPermissions(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                File uploadDir = StorageUtils.getUploadDir(ctx);
                if (uploadDir != null && uploadDir.exists() && uploadDir.isDirectory()) {
                    ctx.deleteRecursively(uploadDir);
                }
                File uploadDirPreferExternal = StorageUtils.getUploadDirPreferExternal(ctx);
                if (uploadDirPreferExternal != null && uploadDirPreferExternal.exists() && uploadDirPreferExternal.isDirectory()) {
                    ctx.deleteRecursively(uploadDirPreferExternal);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    File imageShareDirPreferExternal = StorageUtils.getImageShareDirPreferExternal(ctx);
                    if (imageShareDirPreferExternal != null && imageShareDirPreferExternal.exists() && imageShareDirPreferExternal.isDirectory()) {
                        ctx.deleteRecursively(imageShareDirPreferExternal);
                    }
                } else {
                    File imageShareDir = StorageUtils.getImageShareDir(ctx);
                    if (imageShareDir != null && imageShareDir.exists() && imageShareDir.isDirectory()) {
                        ctx.deleteRecursively(imageShareDir);
                    }
                }
            }
            // The image cache is cleared whatever the permission state, as in the size task.
            File imageCacheDir = StorageUtils.getImageCacheDir(ctx);
            if (imageCacheDir != null && imageCacheDir.exists() && imageCacheDir.isDirectory()) {
                ctx.deleteRecursively(imageCacheDir);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            final SettingActivity ctx = activityRef.get();
            if (ctx == null || ctx.isFinishing()) {
                return;
            }
            if (ctx.isDestroyed()) {
                return;
            }
            // Ends the loading state before resetting the size text and showing the success toast.
            ctx.onDataReady();
            if (ctx.sivCache != null) {
                ctx.sivCache.setSetInfo("");
            }
            ToastUtils.show("清理缓存成功！");
        }
    }

    /**
     * Deletes only files. Subfolders are walked but not removed, so an emptied folder tree stays
     * on disk. A null or empty listing, as for an unreadable folder, returns without action.
     */
    private void deleteRecursively(File dir) {
        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }
        for (File f : files) {
            if (f == null || !f.exists()) {
                continue;
            }
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                deleteRecursively(f);
            }
        }
    }

    /**
     * Adds file lengths depth-first. For example, a 100-byte file plus a subfolder holding a
     * 50-byte file gives 150. Unreadable or empty folders count as 0.
     */
    private long computeDirectorySize(File dir) {
        long totalSize = 0;
        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) {
            return totalSize;
        }

        for (File f : files) {
            if (f == null || !f.exists()) {
                continue;
            }
            if (f.isFile()) {
                totalSize += f.length();
            } else if (f.isDirectory()) {
                totalSize += computeDirectorySize(f);
            }
        }
        return totalSize;
    }

    /**
     * The flag marks a check the user asked for. Only then does a successful result go to
     * updateManager for display, while the badge is updated either way.
     */
    private void checkUpdate(boolean isHandAdCheckUpdate) {
        new UpdatePresenter(this, new ResultCallback<UpdateEntity>() {
            @Override
            public void onSuccess(UpdateEntity entity) {
                updateEntity = entity;
                // need_upgrade equal to 1 is the only value that shows the NEW badge. Any other
                // value, or a null entity, clears it.
                if (updateEntity != null && updateEntity.need_upgrade == 1) {
                    sivUpdate.setSetTips("NEW");
                } else {
                    sivUpdate.setSetTips("");
                }

                if (isHandAdCheckUpdate && updateEntity != null) {
                    updateManager.handleCheckResult(updateEntity, true);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // A failed check only shows the error text and leaves updateEntity as it was.
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SettingActivity.this.showLoading(getString(R.string.loading_dialog_check), true);
            }
        }).checkUpdate();
    }

    /**
     * Static because it needs no activity state: it opens the SDK sharing list in the web view
     * with sharing off and back closing the page. It then reports the click to the Sensors tracker
     * itself.
     */
    @SensorsDataInstrumented
    private static void openSdkChecklist(View view) {
        // SDK共享清单
        ARouter.getInstance()
                .build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://app-h5.example/article?page=app_sdkgxqd")
                .withString("mTitle", "第三方信息共享清单")
                .withBoolean("mCanShare", false)
                .withBoolean("isBackToFinishActivity", true)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same as openSdkChecklist but for the personal information list page, and it reports its
     * click the same way.
     */
    @SensorsDataInstrumented
    private static void openPersonalInfoChecklist(View view) {
        // 个人信息收集清单
        ARouter.getInstance()
                .build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://app-h5.example/article?page=app_grxxsjqd")
                .withString("mTitle", "个人信息收集清单")
                .withBoolean("mCanShare", false)
                .withBoolean("isBackToFinishActivity", true)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A new dialog is built only when none exists or the old one is not showing, so repeated taps
     * while it is open reuse it. Both buttons close it through hideDialog, and only confirm goes
     * on to requestLogout.
     */
    private void showLogoutConfirm() {

        if (dialog == null || !dialog.isShowing()) {
            dialog = new DialogFactory().createConfirmDialog(SettingActivity.this, "确认退出登录？", "取消", "确定", new DialogActionListener() {
                @Override
                public void onCancel() {
                    hideDialog();
                }

                @Override
                public void onConfirm() {
                    hideDialog();
                    requestLogout();
                }
            });
        }
    }

    /**
     * On success, the logout text is hidden, LogoutHelper clears the local session and the screen
     * finishes. An error only shows its message, so the user stays logged in on this screen.
     */
    private void requestLogout() {
        new SimpleRequestPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                mLogoutTv.setVisibility(View.GONE);
                new LogoutHelper(SettingActivity.this).logout();
                finish();
            }

            @Override
            public void onError(ApiError2 error2) {
                ToastUtils.show(error2.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SettingActivity.this.showLoading(getString(R.string.loading_dialog_logout), false);
            }
        }).fetchData();
    }

    /**
     * Dismisses and forgets the dialog only when it is showing. Clearing the field lets the next
     * logout tap build a fresh dialog.
     */
    private void hideDialog() {

        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * The logout text follows whether a token is present, so it changes once the user logs in or
     * out elsewhere.
     */
    @Override
    protected void onAfterStop() {
        if (AccountManager.getInstance().hasToken()) {
            mLogoutTv.setVisibility(View.VISIBLE);
        } else {
            mLogoutTv.setVisibility(View.GONE);
        }
    }
}
