/*
 * Stores one linked account's session in the account SharedPreferences under keys starting with
 * vvic.taobao. These hold the entity-level ServerTime plus the nested User's name, id, tokens,
 * picture category id and expiry. saveUser, getUser and clearUser share the class lock, so they do
 * not interleave. Writes use apply, which updates memory at once and the file later.
 */
package com.draletia.vvic.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.prefs.SharedPrefs;

import com.lorlavik.lib.base.BaseApplication;
import com.draletia.vvic.entity.TBUserEntity;

import java.util.Map;

public class TaobaoUserCache {
    /**
     * Deletes every key with the vvic.taobao prefix, whoever wrote it, and calls apply only if the
     * file holds any entry.
     */
    public static synchronized void clearUser() {
        SharedPreferences preferences = SharedPrefs.getAccountPreferences(BaseApplication.instance.getApplicationContext());
        SharedPreferences.Editor edit = preferences.edit();
        Map<String, ?> all = preferences.getAll();
        if (all != null && all.size() > 0) {
            for (String key : all.keySet()) {
                if (!TextUtils.isEmpty(key) && key.startsWith("vvic.taobao")) {
                    edit.remove(key);
                }
            }
            edit.apply();
        }
    }

    public static TBUserEntity getUser() {
        synchronized (TaobaoUserCache.class) {
            SharedPreferences preferences = SharedPrefs.getAccountPreferences(BaseApplication.instance.getApplicationContext());
            // UserId marks whether a user is cached: if it is empty or missing, the result is null
            // whatever else is stored.
            if (TextUtils.isEmpty(preferences.getString("vvic.taobao.UserId", ""))) {
                return null;
            }
            TBUserEntity entity = new TBUserEntity();
            // Any other missing string reads back as empty.
            entity.ServerTime = preferences.getString("vvic.taobao.ServerTime", "");
            TBUserEntity.User user = new TBUserEntity.User();
            user.UserName = preferences.getString("vvic.taobao.UserName", "");
            user.UserId = preferences.getString("vvic.taobao.UserId", "");
            user.AccessToken = preferences.getString("vvic.taobao.AccessToken", "");
            user.RefreshToken = preferences.getString("vvic.taobao.RefreshToken", "");
            user.pictureCategoryId = preferences.getString("vvic.taobao.pictureCategoryId", "");
            user.ExpiresIn = preferences.getString("vvic.taobao.ExpiresIn", "");
            entity.User = user;
            return entity;
        }
    }

    /**
     * A null entity is ignored. entity.User must be set, because every field except ServerTime is
     * read from it. A null string makes putString remove its key.
     */
    public static synchronized void saveUser(TBUserEntity entity) {
        if (entity == null) {
            return;
        }
        SharedPreferences preferences = SharedPrefs.getAccountPreferences(BaseApplication.instance.getApplicationContext());
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("vvic.taobao.ServerTime", entity.ServerTime);
        edit.putString("vvic.taobao.UserName", entity.User.UserName);
        edit.putString("vvic.taobao.UserId", entity.User.UserId);
        edit.putString("vvic.taobao.AccessToken", entity.User.AccessToken);
        edit.putString("vvic.taobao.RefreshToken", entity.User.RefreshToken);
        edit.putString("vvic.taobao.pictureCategoryId", entity.User.pictureCategoryId);
        edit.putString("vvic.taobao.ExpiresIn", entity.User.ExpiresIn);
        edit.apply();
    }
}
