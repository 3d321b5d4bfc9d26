/*
 * Reads device details from system services and caches them in SharedPrefs, one key per item. Each
 * public save method queries the system and stores the result. Each get method only returns the
 * cached value, so a save must run before its get returns anything current. All system access goes
 * through BaseApplication.instance, which must already be set.
 */
package com.lorlavik.lib.base.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lorlavik.lib.base.BaseApplication;

import app.prefs.SharedPrefs;

/**
 * 设备信息获取工具类
 */
public class DeviceInfoUtils {
    private static final String ANDROID_ID_KEY = "vvic.key_android_id";
    private static final String CARRIER_KEY = "vvic.key_carrier";
    private static final String MAC_ADDRESS_KEY = "vvic.key_mac_address";

    public static String getAndroidId() {
        // Reads only the cache written by saveAndroidId. The settings are not queried here.
        return SharedPrefs.getString4(ANDROID_ID_KEY);
    }

    /**
     * 读取Android ID
     */
    private static String readAndroidIdFromSettings() {
        return Settings.System
                .getString(BaseApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getCarrierName() {
        return SharedPrefs.getString4(CARRIER_KEY);
    }

    /**
     * 读取运营商名称
     */
    private static String readCarrierName() {
        TelephonyManager manager = (TelephonyManager) BaseApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = "";
        if (manager != null) {
            carrierName = manager.getNetworkOperatorName();
        }
        // A null manager and an empty operator name both end as the empty string.
        if (carrierName == null || carrierName.length() == 0) {
            carrierName = "";
        }
        return carrierName;
    }

    public static String getMacAddress() {
        // Returns what saveMacAddress stored, which is the formatted WiFi IP.
        return SharedPrefs.getString4(MAC_ADDRESS_KEY);
    }

    /**
     * 读取本机WiFi连接的IP地址
     */
    private static String readWifiIpAddress() {
        final WifiManager wifiManager = (WifiManager) BaseApplication.instance.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                final int rawIpAddress = connectionInfo.getIpAddress();
                return formatIpAddress(rawIpAddress);
            }
        }
        return "";
    }

    private static String formatIpAddress(int ipInt) {
        return (ipInt & 0xFF)
                + "." + (ipInt >> 8 & 0xFF)
                + "." + (ipInt >> 16 & 0xFF)
                + "." + (ipInt >> 24 & 0xFF);
    }

    /**
     * 保存Android ID
     */
    public static void saveAndroidId() {
        String androidId = readAndroidIdFromSettings();
        // Overwrites the cached value on each call, so calling it again refreshes the Android ID
        // that DeviceIdUtils.getDeviceId uses.
        SharedPrefs.putString2(ANDROID_ID_KEY, androidId);
    }

    /**
     * 保存运营商名称
     */
    public static void saveCarrierName() {
        String carrierName = readCarrierName();
        SharedPrefs.putString2(CARRIER_KEY, carrierName);
    }

    /**
     * 保存IP地址
     */
    public static void saveMacAddress() {
        String ipAddress = readWifiIpAddress();
        SharedPrefs.putString2(MAC_ADDRESS_KEY, ipAddress);
    }

}
