/*
 * Saves the shop-center permission entity field by field through SharedPrefs reflection under the
 * "vvic.shop.center.auth" prefix of the account preferences, and reads it back the same way.
 * Unlike SaasAuthStore, no JSON copy is kept. loadEntity rebuilds an entity from the stored
 * fields, and clearAuth removes all keys under the prefix.
 */
package com.draletia.vvic.utils;

import android.content.SharedPreferences;

import com.lorlavik.lib.base.BaseApplication;
import com.draletia.vvic.entity.ShopCenterAuthEntity;

import app.prefs.SharedPrefs;

/**
 * 商家中心权限：各字段存在账号偏好的 "vvic.shop.center.auth." 下（ShopPrefs 读取 shopId）。
 */
public class ShopCenterAuthStore {
    private static final String PREFIX = "vvic.shop.center.auth";

    public static void saveEntity(ShopCenterAuthEntity.Entity entity) {
        if (entity == null) {
            return;
        }
        // A reflection failure is only printed, so whatever fields were stored before may remain.
        try {
            SharedPrefs.saveObject(entity, PREFIX);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有保存过的字段取默认值（0、false、空串），不会返回 null
     */
    public static ShopCenterAuthEntity.Entity loadEntity() {
        try {
            return (ShopCenterAuthEntity.Entity) SharedPrefs.loadObject(ShopCenterAuthEntity.Entity.class, PREFIX);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            // On a reflection failure, a fresh entity with default field values is returned, so
            // callers still never get null.
            return new ShopCenterAuthEntity.Entity();
        }
    }

    public static void clearAuth() {
        SharedPreferences preferences = SharedPrefs.getAccountPreferences(BaseApplication.instance);
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            // The trailing dot limits removal to the stored fields; a key such as
            // "vvic.shop.center.authX" is kept.
            if (key.startsWith(PREFIX + ".")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
