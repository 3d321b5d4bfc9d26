/*
 * Supplies the shared fields added to every recorded attribute map: user, timestamp, device,
 * network, location, app version, channel, market, and a semicolon-joined other-value string. That
 * string carries the session id, the ad source and a device token from SharedPrefs. Subclasses
 * call addDeviceParams after putting their own fields, because it reads app_type from the map to
 * decide whether to add a click number.
 */
package com.lorlavik.lib.common.minerix;

import android.content.Context;
import android.text.TextUtils;

import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;

import java.util.Map;

public class MinerixParams {

    final void addDeviceParams(Context context, Map<String, String> attrs, long timestamp, String sceneType) {
        // A null map makes the call a no-op.
        if (attrs == null) return;

        // Without a token the user id is "-"; otherwise getUserId is stored as a string.
        if (AccountManager.getInstance().hasToken()) {
            attrs.put("app_user_id", String.valueOf(AccountManager.getInstance().getUserId()));
        } else {
            attrs.put("app_user_id", "-");
        }

        attrs.put("timestamp", String.valueOf(timestamp));
        attrs.put("device_id", ScreenMetrics.deviceId);
        attrs.put("_device", ScreenMetrics.deviceModel);
        attrs.put("_os_version", ScreenMetrics.osVersion);

        // A type other than 0, 1 or 2 matches no case and leaves app_network and app_user_ip
        // unset.
        int networkType = NetworkUtils.getNetworkType(context);

        // 0: no network, 1: wifi, 2: mobile
        switch (networkType) {
            case 1:
                attrs.put("app_network", "wifi");
                String ipAddress = NetworkUtils.getIpAddress(context);
                attrs.put("app_user_ip", ipAddress);
                break;
            case 2:
                attrs.put("app_network", "移动网络");
                attrs.put("app_user_ip", "-");
                break;
            case 0:
                attrs.put("app_network", "无网络");
                attrs.put("app_user_ip", "-");
                break;
        }


        // Both coordinates must be non-zero, so latitude 30.5 with longitude 0.0 is sent as "-".
        if (ScreenMetrics.latitude != 0.0 && ScreenMetrics.longitude != 0.0) {
            attrs.put("app_user_location", ScreenMetrics.latitude + "," + ScreenMetrics.longitude);
        } else {
            attrs.put("app_user_location", "-");
        }
        attrs.put("_app_version", ScreenMetrics.appVersion);
        attrs.put("_os", "Android");
        attrs.put("data_version", "v1");
        attrs.put("channel_name", valueOrDash(AppUtils.getMetaDataValue(context, "UMENG_CHANNEL")));

        String marketId = MarketSettings.getMarketId();
        // A null or empty market id falls back to "1".
        attrs.put("app_city_market_id", TextUtils.isEmpty(marketId) ? "1" : marketId);

        attrs.put("app_other_value", buildOtherValue(sceneType, ScreenMetrics.deviceId + timestamp));
        // Click events get a click_no built from the device id plus nanoTime, which differs on
        // each call. Other types get none.
        if ("click".equals(attrs.get("app_type"))) {
            attrs.put("app_other_value", buildOtherValue(sceneType, ScreenMetrics.deviceId + System.nanoTime()));
        } else {
            attrs.put("app_other_value", buildOtherValue(sceneType, null));
        }
    }


    /**
     * Both null and "" become "-"; any other value is returned unchanged.
     */
    final String valueOrDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }


    /**
     * With sceneType "home", pushId "D42", session "S1" and an empty ad source and token, the
     * result is "home;click_no=D42;session_id=S1;ad_source=-;device_token=-". Before
     * generateSessionId runs, the session id is null and "null" is appended.
     */
    private String buildOtherValue(String sceneType, String pushId) {
        StringBuilder others = new StringBuilder();
        if (!TextUtils.isEmpty(sceneType)) {
            others.append(sceneType).append(";");
        }
        if (!TextUtils.isEmpty(pushId)) {
            others.append("click_no=").append(pushId).append(";");
        }
        others.append("session_id=").append(Minerix.getInstance().getSessionId());
        others.append(";ad_source=").append(valueOrDash(Minerix.getInstance().getAdSource()));
        others.append(";device_token=").append(valueOrDash(SharedPrefs.getString4("com.draletia.vvic.umeng.push.token")));
        return others.toString();
    }
}
