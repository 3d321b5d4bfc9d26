/*
 * Builds the map of request headers that describes the device, the app, the signed-in account, the
 * market and the analytics identity. Each buildHeaders call creates a fresh HeaderDeviceEntity, so
 * network type, IP and location are read at that moment, along with the current token and market.
 * Two flags change the output: isStore adds the Android id and oa-id headers, and isStoreIOHeader
 * appends a marker to the user-agent. getHeaders and getDartHeaders are shortcuts that leave
 * isStore false.
 */
package com.lorlavik.lib.common.network;

import android.content.Context;
import android.text.TextUtils;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ApiHeaders {
    private String appId;
    private String appSecret;
    private long serverTime;
    /**
     * Taken from the application singleton when this object is created, so
     * BaseApplication.instance must already be set by then.
     */
    private Context context = BaseApplication.instance;

    public ApiHeaders(String appId, String secret) {
        this.appId = appId;
        this.appSecret = secret;
    }

    public Map<String, String> getHeaders() {
        return buildHeaders(false, false);
    }

    public Map<String, String> getDartHeaders(boolean isStoreIOHeader) {
        return buildHeaders(isStoreIOHeader, false);
    }

    public Map<String, String> buildHeaders(boolean isStoreIOHeader, boolean isStore) {
        HeaderDeviceEntity headerDeviceEntity = new HeaderDeviceEntity(context);
        Map<String, String> headers = new HashMap<>();
        headers.put("os", "2");
        headers.put("device-id", headerDeviceEntity.mDeviceId);
        headers.put("device-type", headerDeviceEntity.mDeviceType);//设备型号
        headers.put("device-version", headerDeviceEntity.mDeviceVersion);//os版本，例如"9.3"
        headers.put("app-version", headerDeviceEntity.mAppVersion);//app版本号，例如"9.3"
        // token and userid are sent together, and only while AccountManager holds a token.
        if (AccountManager.getInstance().hasToken()) {
            headers.put("token", AccountManager.getInstance().getToken());
            headers.put("userid", String.valueOf(AccountManager.getInstance().getUserId()));
        }
        String pushToken = SharedPrefs.getString4("com.draletia.vvic.umeng.push.token");
        if (!TextUtils.isEmpty(pushToken)) {
            headers.put("device-token", pushToken);
        }
        String cityId = MarketSettings.getMarketId();
        String cityName = MarketSettings.getMarketCode();
        // city is added only when cityId is non-empty; the market code then goes in unchecked.
        if (!TextUtils.isEmpty(cityId)) {
            headers.put("cityId", cityId);
            headers.put("city", cityName);
        }
        // registerSource, from ScreenMetrics, and register-source, a fixed "20" set below, are
        // separate keys and both are always sent.
        headers.put("registerSource", String.valueOf(ScreenMetrics.registerSource));

        headers.put("device-lang", headerDeviceEntity.mDeviceLanguage);
        headers.put("device-size", headerDeviceEntity.mDeviceSize);
        headers.put("device-net", headerDeviceEntity.mNetwork);

        // IP, longitude, latitude and address default to empty strings in HeaderDeviceEntity, so
        // these headers appear only when the entity filled them in.
        if (!TextUtils.isEmpty(headerDeviceEntity.mIp)) {
            headers.put("device-ip", headerDeviceEntity.mIp);
        }

        if (!TextUtils.isEmpty(headerDeviceEntity.mLongitude)) {
            headers.put("device-lon", headerDeviceEntity.mLongitude);
        }
        if (!TextUtils.isEmpty(headerDeviceEntity.mLatitude)) {
            headers.put("device-lat", headerDeviceEntity.mLatitude);
        }
        if (!TextUtils.isEmpty(headerDeviceEntity.mAddress)) {
            headers.put("device-address", headerDeviceEntity.mAddress);
        }
        headers.put("device-channel", headerDeviceEntity.mDeviceChannel);
        headers.put("device-type2", headerDeviceEntity.mPhoneOrPad);
        // The Android id header is sent only for isStore requests, as is oa-id below.
        if (isStore) {
            headers.put("andriodid", headerDeviceEntity.mAndroidId);
        }

        headers.put("device-model", headerDeviceEntity.mDeviceModel);//手机型号
        headers.put("device-ua", headerDeviceEntity.mUserAgent);//user agent
        headers.put("register-source", "20");
        if (!TextUtils.isEmpty(ScreenMetrics.screenName)) {
            headers.put("screen-name", ScreenMetrics.screenName);
        }
        if (!TextUtils.isEmpty(ScreenMetrics.oaId) && isStore) {
            headers.put("oa-id", ScreenMetrics.oaId);
        }
        if (!TextUtils.isEmpty(ScreenMetrics.ymChannel)) {
            headers.put("ym-channel", ScreenMetrics.ymChannel);
        }
        // The distinct id comes from the analytics SDK and is read fresh on each build.
        headers.put("distinct-id", SensorsDataAPI.sharedInstance().getDistinctId());
        StringBuilder sb = new StringBuilder();
        // Example: appVersion 9.3, device type M1 and OS version 13 give the prefix followed by
        // "9.3 (M1; Android 13)", with " Dart" appended when isStoreIOHeader is set; the device
        // type is URL-encoded.
        sb.append("Vvic/")//AppName
                .append(ScreenMetrics.appVersion)
                .append(" (")
                .append(headerDeviceEntity.mDeviceType)//设备型号
                .append("; ")
                .append("Android ")//Platform
                .append(headerDeviceEntity.mDeviceVersion)//OS-Version
                .append(")");
        if (isStoreIOHeader) {
            sb.append(" Dart");
        }
        headers.put("user-agent", sb.toString());
        return headers;
    }

    public Observable<BaseEntity<ServerTimeEntity>> fetchServerTime() {
        return ApiClient.createService(GetServerTimeService.class).get();
    }

    public Map<String, String> orEmptyMap(Map<String, String> source) {
        // Guarantees a non-null map; the fallback is a new, empty, sorted TreeMap.
        return source == null ? new TreeMap<>() : source;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
