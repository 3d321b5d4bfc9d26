/*
 * Stores the SAAS permission entity in the account preferences in two ways. The whole entity is
 * kept as one JSON string under "vvic.saas.auth.json", and its auth part is kept field by field
 * through SharedPrefs.saveObject under the same prefix. loadAuth and getPosName read back only the
 * JSON copy. clearAuth removes every key starting with "vvic.saas.auth.", which covers both
 * copies.
 */
package com.draletia.vvic.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lorlavik.lib.base.BaseApplication;
import com.draletia.vvic.entity.SAASUserAuthEntity;

import app.prefs.SharedPrefs;

/**
 * 门店（SAAS）权限：整份权限以 JSON 存在账号偏好里，权限的各字段另存在 "vvic.saas.auth." 下（ShopPrefs 读取）。
 */
public class SaasAuthStore {
    private static final String PREFIX = "vvic.saas.auth";
    private static final String JSON_KEY = PREFIX + ".json";

    private static SharedPreferences preferences() {
        return SharedPrefs.getAccountPreferences(BaseApplication.instance);
    }

    public static void saveAuth(SAASUserAuthEntity entity) {
        if (entity == null) {
            return;
        }
        // The JSON copy is written even when auth is null, so loadAuth then returns an entity
        // whose auth is null.
        preferences().edit().putString(JSON_KEY, JSON.toJSONString(entity)).apply();
        if (entity.auth != null) {
            try {
                // A reflection failure is only printed; the JSON copy written above stays saved.
                SharedPrefs.saveObject(entity.auth, PREFIX);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 没有保存过时返回 null
     */
    public static SAASUserAuthEntity loadAuth() {
        String json = preferences().getString(JSON_KEY, "");
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, SAASUserAuthEntity.class);
    }

    /**
     * 当前门店操作员名称，没有权限时为空串
     */
    public static String getPosName() {
        SAASUserAuthEntity entity = loadAuth();
        // Any null along the chain, whether no saved entity, no auth or no posName, gives ""
        // rather than null.
        return entity != null && entity.auth != null && entity.auth.posName != null ? entity.auth.posName : "";
    }

    public static void clearAuth() {
        SharedPreferences.Editor editor = preferences().edit();
        // Keys are collected from getAll before any removal, and all removals take effect together
        // at apply().
        for (String key : preferences().getAll().keySet()) {
            if (key.startsWith(PREFIX + ".")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
