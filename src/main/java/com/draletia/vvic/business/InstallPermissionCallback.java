/*
 * Carries an UpdateManager, a download URL and a version through a storage-permission request, and
 * when PermissionHelper reports success hands them to installOrDownload, which installs a matching
 * local APK or starts a download.
 */
package com.draletia.vvic.business;

import com.draletia.vvic.utils.premissionutil.PermissionHelper;

/**
 * 权限申请成功后去安装或下载
 */
class InstallPermissionCallback implements PermissionHelper.PermissionCallback {
    final UpdateManager updateManager;
    final String downloadUrl;
    final String version;

    InstallPermissionCallback(UpdateManager updateManager, String downloadUrl, String version) {
        this.updateManager = updateManager;
        this.downloadUrl = downloadUrl;
        this.version = version;
    }

    @Override
    public void onSuccess() {
        updateManager.installOrDownload(downloadUrl, version);
    }
}
