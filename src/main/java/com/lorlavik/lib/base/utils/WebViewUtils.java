package com.lorlavik.lib.base.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

/**
 * WebView 的通用设置和退出时清理 Cookie、缓存
 */
public class WebViewUtils {

    /**
     * 打开 JS、DOM 存储、自适应屏幕；cacheMode 为 WebSettings.LOAD_*（-1 默认，2 不用缓存）
     */
    public static void configureWebView(WebView webView, int cacheMode) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setCacheMode(cacheMode);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    /**
     * 有 Cookie 时清掉
     */
    public static void clearCookiesIfNeeded(Context context) {
        CookieManager manager = CookieManager.getInstance();
        if (manager.hasCookies()) {
            clearCookies(context);
        }
    }

    public static void clearCookies(Context context) {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(null);
        manager.flush();
    }

    /**
     * 清 WebView 的网页存储和缓存目录
     */
    public static void clearWebViewCache(Context context) {
        WebStorage.getInstance().deleteAllData();
        delete(new File(context.getCacheDir(), "WebView"));
        delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
    }

    private static void delete(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}
