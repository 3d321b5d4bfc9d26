/*
 * Stores a session result in static config: the enabled flag goes to ModuleConfig, and the token,
 * user id, nickname and avatar go to AppConfig, replacing whatever values they held before.
 */
package com.lorlavik.module.upload.base;

import com.lorlavik.lib.base.base.ResultCallback;
import com.lorlavik.module.base.base.AppConfig;

import config.ModuleConfig;

public class UploadUserSessionSaver extends ResultCallback {

    @Override
    public void onResult(boolean enabled, String token, String userId, String nickname, String avatar) {
        ModuleConfig.enabled = enabled;
        AppConfig.token = token;
        AppConfig.userId = userId;
        AppConfig.nickname = nickname;
        AppConfig.avatar = avatar;
    }
}
