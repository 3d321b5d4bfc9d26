/*
 * Reports device brand and model, the default locale as a language tag, and the default WebView
 * user agent. If the WebView lookup fails at runtime, the JVM's http.agent property is used
 * instead.
 */
package com.lorlavik.lib.base.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import java.util.Locale;

/**
 * 设备品牌型号、语言、浏览器 UA
 */
public class DeviceUtils {

    public static String getBrandAndModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    /**
     * 语言标签，例如 "zh-CN"
     */
    public static String getLocale() {
        // Follows the current default locale, so it changes if the language is switched while the
        // app runs.
        return Locale.getDefault().toLanguageTag();
    }

    public static String getUserAgent(Context context) {
        try {
            // getDefaultUserAgent can throw a runtime exception when WebView can't be loaded; the
            // http.agent property, or "" if that is unset, stands in.
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            String agent = System.getProperty("http.agent");
            return agent == null ? "" : agent;
        }
    }
}
