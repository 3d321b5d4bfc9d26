/*
 * Answers permission questions. The two expiry checks read a millisecond timestamp string from
 * SharedPrefs under their own key and treat it as fresh only within one minute. hasPermission
 * scans an auth entity's resource list for an exact match.
 */
package com.draletia.vvic.business;

import android.text.TextUtils;

import com.draletia.vvic.entity.SAASUserAuthEntity;

import java.util.List;

import app.prefs.SharedPrefs;

/**
 * Saas 权限 工具类
 */
public class SaasAuthUtils {

    //请求时间
    public static final String SAAS_AUTH_TIME_KEY = "com.draletia.vvic.saas.auth.interface.request.time";
    /**
     * Its value must be a decimal string comparable with System.currentTimeMillis().
     */
    public static final String SHOP_CENTER_AUTH_TIME_KEY = "com.draletia.vvic.shop.center.auth.interface.request.time";
    public static final String HOME_INTRODUCE_FLAG_KEY = "com.draletia.vvic.shop.center.home.introduce.flag";
    public static final String FIRST_LOGIN_FLAG_KEY = "com.draletia.vvic.shop.center.user.first.login.flag";

    /**
     * 判断当前的 Saas 权限是否过期
     */
    public static boolean isSaasAuthExpired() {
        //获取时间
        String saasTimeStr = SharedPrefs.getString4(SAAS_AUTH_TIME_KEY);
        if (TextUtils.isEmpty(saasTimeStr)) {

            return true;
        }
        // A stored value that is not a decimal long makes parseLong throw NumberFormatException.
        long lastTime = Long.parseLong(saasTimeStr);
        long currentTime = System.currentTimeMillis();

        long diff = currentTime - lastTime;
        // With a stored value of 1,000,000 and a current time of 1,030,000, diff is 30,000, so the
        // result is fresh. At 1,070,000 it is expired, and a negative diff from a clock set back
        // also counts as expired.
        return !(diff <= (1 * 60 * 1000) && diff >= 0);
    }

    /**
     * 判断当前的 商城中心 权限是否过期
     */
    public static boolean isShopCenterAuthExpired() {
        //获取时间
        String saasTimeStr = SharedPrefs.getString4(SHOP_CENTER_AUTH_TIME_KEY);
        if (TextUtils.isEmpty(saasTimeStr)) {

            return true;
        }
        long lastTime = Long.parseLong(saasTimeStr);
        long currentTime = System.currentTimeMillis();

        long diff = currentTime - lastTime;
        return !(diff <= (1 * 60 * 1000) && diff >= 0);
    }

    /**
     * 判断 某一个操作 是否有权限
     */
    public static boolean hasPermission(SAASUserAuthEntity.Auth auth, String permissionStr) {

        if (auth == null) {
            return false;
        }

        boolean isFind = false;
        List<SAASUserAuthEntity.Permission> resourceList = auth.resourceList;
        // A null entity or a null or empty list gives false.
        if (resourceList != null && resourceList.size() > 0) {

            for (SAASUserAuthEntity.Permission saveAuth : auth.resourceList) {

                String permission = saveAuth.permission;
                // The comparison is exact and case-sensitive, so a null permissionStr never
                // matches, and empty entries are skipped.
                if (!TextUtils.isEmpty(permission) && permission.equals(permissionStr)) {
                    //找到相等的权限
                    isFind = true;
                    break;
                }
            }
        }
        return isFind;
    }
}
