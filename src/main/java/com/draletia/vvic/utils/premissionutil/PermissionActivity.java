/*
 * A transparent activity with no open or close animation that asks the system for the permissions
 * in its launch intent and then acts on the outcome. launch keeps the caller's callback in a
 * static field and passes the permission list and tip text as extras. initData reads the extras
 * and issues the request at once. onRequestPermissionsResult calls the callback and finishes when
 * every result is granted. It shows a settings dialog when no requested permission would show a
 * rationale, and otherwise runs the storage check and finishes.
 */
package com.draletia.vvic.utils.premissionutil;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.module.base.business.PermissionDialogHelper;
import com.lorlavik.module.base.eventbus.PermissionGrantedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;

import de.greenrobot.event.EventBus;

import permissions.dispatcher.PermissionUtils;

/**
 * 请求权限的过度中间页
 */
public class PermissionActivity extends AppModuleActivity {
    /**
     * The result handler compares against this code, so results of any other request are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Created in initData and used by showPermissionSettingsDialog, so the dialog path relies on
     * initData having run first.
     */
    private PermissionDialogHelper tipsDialog;
    private String[] permissions;
    private String tips;
    /**
     * Static and shared by all instances, so a second launch before a result arrives replaces the
     * first callback. It is cleared at the end of result handling.
     */
    private static PermissionHelper.PermissionCallback pendingCallback;



    /**
     * @param context     入口context
     * @param tips        提示话术
     * @param callBack    请求回调监听
     * @param permissions 请求权限列表
     */
    public static void launch(
            Context context,
            String tips,
            PermissionHelper.PermissionCallback callBack,
            String[] permissions) {
        // Kept in a static field because the callback interface is neither Parcelable nor
        // Serializable and cannot travel as an extra.
        pendingCallback = callBack;
        Intent i = new Intent(context, PermissionActivity.class);
        // These extra keys must match the ones read in initData.
        i.putExtra("permissions", permissions);
        i.putExtra("tipsStr", tips);
        context.startActivity(i);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            permissions = intent.getStringArrayExtra("permissions");
            tips = intent.getStringExtra("tipsStr");
        }
        // A transparent window lets only the system permission prompt appear over the calling
        // screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tipsDialog = new PermissionDialogHelper(this);
        // No granted check is made here; PermissionHelper does that before launching.
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    protected int initTitleBar() {
        return 0;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_permission);
    }

    @Override
    protected void initAfterPush() { //重写方法去除动画
        // Zero animations on push and finish keep this intermediate page from being visible as a
        // transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onFinishing() { //重写方法去除动画
        overridePendingTransition(0, 0);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                onAllPermissionsGranted();
            } else {
                // With a false result, no requested permission may show a rationale any more, as
                // after "don't ask again", so the user is sent toward settings. Otherwise the
                // request can be retried later and only the storage event is considered.
                if (!PermissionUtils
                        .shouldShowRequestPermissionRationale(this, permissions)) {
                    showPermissionSettingsDialog();
                } else {
                    // 有拒绝的 权限
                    onStoragePermissionGranted();
                }
            }
        }
        // Runs on every path, so a denied request never reaches the callback later. The success
        // call at 93 has already run, because onAllPermissionsGranted is synchronous.
        pendingCallback = null;
    }

    /**
     * 权限被同意
     */
    public void onAllPermissionsGranted() {
        if (pendingCallback != null) {
            pendingCallback.onSuccess();
        }
        finish();
    }


    /**
     * The two flags record whether both storage permissions were in the requested list. Grant
     * results are not read here, so requesting {WRITE, READ} posts the event even with one denied.
     */
    public void onStoragePermissionGranted() {
        boolean isGrantedStorage = false;
        boolean readGrantedStorage = false;
        for (String permission : permissions) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                isGrantedStorage = true;
            }
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                readGrantedStorage = true;
            }
        }
        if (isGrantedStorage && readGrantedStorage)
            EventBus.getDefault().post(new PermissionGrantedEvent());
        finish();
    }


    public void showPermissionSettingsDialog() {
        // For storage requests this is the formatted setting message built in PermissionHelper.
        final String content = tips;
        tipsDialog.showPermissionDialog(
                content,
                "取消",
                "去打开",
                new DialogActionListener() {
                    @Override
                    public void onCancel() {
                        // The guard prevents dismissing and finishing twice if the activity is
                        // already closing.
                        if (!isFinishing()) {
                            tipsDialog.dismissDialog();
                            finish();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        if (!isFinishing()) {
                            tipsDialog.dismissDialog();
                            // A failure to open settings is caught so that finish below still
                            // runs.
                            try {
                                AppUtils.openAppSettings(PermissionActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finish();
                        }
                    }
                });
    }
}
