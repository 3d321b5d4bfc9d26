/*
 * Stores one linked account's tokens, ids and binding flags in the account SharedPreferences under
 * fixed keys that all start with vvic.kuaishou. saveUser writes them, getUser rebuilds a
 * KSUserEntity from them and clearUser deletes them. All three hold the class lock, so they never
 * interleave with each other. Writes use apply, which updates memory at once and the file later.
 */
package com.draletia.vvic.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.prefs.SharedPrefs;

import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.module.upload.entity.KSUserEntity;

import java.util.Map;

public class KuaishouUserCache {
    /**
     * Removes every key with the vvic.kuaishou prefix, including any not written by saveUser.
     * Removals go to the editor rather than the map being iterated, and apply is skipped when the
     * file holds no entries.
     */
    public static synchronized void clearUser() {
        SharedPreferences preferences = SharedPrefs.getAccountPreferences(BaseApplication.instance.getApplicationContext());
        SharedPreferences.Editor edit = preferences.edit();
        Map<String, ?> all = preferences.getAll();
        if (all != null && all.size() > 0) {
            for (String key : all.keySet()) {
                if (!TextUtils.isEmpty(key) && key.startsWith("vvic.kuaishou")) {
                    edit.remove(key);
                }
            }
            edit.apply();
        }
    }

    public static KSUserEntity getUser() {
        synchronized (KuaishouUserCache.class) {
            SharedPreferences preferences = SharedPrefs.getAccountPreferences(BaseApplication.instance.getApplicationContext());
            // An empty or missing openId means no user, so a user saved with an empty openId reads
            // back as null.
            if (TextUtils.isEmpty(preferences.getString("vvic.kuaishou.openId3.3.0", ""))) {
                return null;
            }
            KSUserEntity entity = new KSUserEntity();
            KSUserEntity.User user = new KSUserEntity.User();
            // Missing strings read back as empty, and missing flags as false.
            user.accessToken = preferences.getString("vvic.kuaishou.accessToken3.3.0", "");
            user.refreshToken = preferences.getString("vvic.kuaishou.refreshToken3.3.0", "");
            user.expiresIn = preferences.getString("vvic.kuaishou.expiresIn3.3.0", "");
            user.expireTime = preferences.getString("vvic.kuaishou.expireTime3.3.0", "");
            user.openId = preferences.getString("vvic.kuaishou.openId3.3.0", "");
            user.vvicUserId = preferences.getString("vvic.kuaishou.vvicUserId3.3.0", "");
            user.userName = preferences.getString("vvic.kuaishou.userName3.3.0", "");
            user.ksBind = preferences.getBoolean("vvic.kuaishou.ksBind3.3.0", false);
            user.ksBindOther = preferences.getBoolean("vvic.kuaishou.ksBindOther3.3.0", false);
            user.vvicBindOther = preferences.getBoolean("vvic.kuaishou.vvicBindOther3.3.0", false);
            entity.userInfo = user;
            return entity;
        }
    }


    /**
     * A null user is ignored and leaves the stored values untouched. A null string field makes
     * putString remove that key, which getUser then reads back as empty.
     */
    public static synchronized void saveUser(KSUserEntity.User user) {
        if (user == null) {
            return;
        }
        SharedPreferences preferences = SharedPrefs.getAccountPreferences(BaseApplication.instance.getApplicationContext());
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("vvic.kuaishou.accessToken3.3.0", user.accessToken);
        edit.putString("vvic.kuaishou.refreshToken3.3.0", user.refreshToken);
        edit.putString("vvic.kuaishou.expiresIn3.3.0", user.expiresIn);
        edit.putString("vvic.kuaishou.expireTime3.3.0", user.expireTime);
        edit.putString("vvic.kuaishou.openId3.3.0", user.openId);
        edit.putString("vvic.kuaishou.userName3.3.0", user.userName);
        edit.putString("vvic.kuaishou.vvicUserId3.3.0", user.vvicUserId);
        edit.putBoolean("vvic.kuaishou.ksBind3.3.0", user.ksBind);
        edit.putBoolean("vvic.kuaishou.ksBindOther3.3.0", user.ksBindOther);
        edit.putBoolean("vvic.kuaishou.vvicBindOther3.3.0", user.vvicBindOther);
        edit.apply();
    }
}
