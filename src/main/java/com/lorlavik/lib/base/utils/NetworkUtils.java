/*
 * Answers connectivity questions from ConnectivityManager's active NetworkInfo and maps the
 * network type to three int constants. It also finds a local IPv4 address by walking the network
 * interfaces. The connectivity checks go through activeNetwork, which returns null for a null
 * context or a missing service, so they report no network instead of throwing.
 */
package com.lorlavik.lib.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络状态工具
 */
public class NetworkUtils {
    /** 无网络 */
    public static final int NETWORK_NONE = 0;
    /** WIFI */
    public static final int NETWORK_WIFI = 1;
    /** 移动网络 */
    public static final int NETWORK_MOBILE = 2;

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * isConnected, isNetworkConnected and isAvailable all return isNetworkAvailable.
     */
    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * 0：无网络，1：WIFI，2：移动网络
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) return NETWORK_NONE;
        // Any connected network that isn't TYPE_WIFI, including ethernet, VPN or Bluetooth, is
        // reported as NETWORK_MOBILE (2).
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /**
     * 本机第一个非回环 IPv4 地址，没有时为 ""
     */
    public static String getIpAddress(Context context) {
        try {
            // Returns the first match in the interfaces' enumeration order, which need not be the
            // active network's interface. If getNetworkInterfaces returns null, Collections.list
            // throws, and the catch turns that into "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Skips loopback addresses and every IPv6 address.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
            // 取不到地址
        }
        return "";
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) return null;
        // The service is looked up on the application context; a null from getActiveNetworkInfo
        // means no default network.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
