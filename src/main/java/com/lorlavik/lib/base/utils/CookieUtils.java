/*
 * Copies the signed-in account's token and user id from AccountManager into the WebView
 * CookieManager as two separate cookies for the given domain or URL. It flushes them, then returns
 * the cookie string the manager now holds for that address.
 */
package com.lorlavik.lib.base.utils;

import android.content.Context;
import android.webkit.CookieManager;

import com.lorlavik.lib.base.manager.AccountManager;

/**
 * 把登录信息（token、userid）写进网页的 Cookie，H5 页面靠它识别用户
 */
public class CookieUtils {

    /**
     * domainOrUrl 为域名（".market.example"）或网址；返回写入后该地址的 Cookie
     */
    public static String syncCookies(Context context, String domainOrUrl) {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        AccountManager account = AccountManager.getInstance();
        // Without a token, both cookies are still written with empty values, as "token=" and
        // "userid=", replacing whatever login values were stored for that address.
        String token = account.hasToken() ? account.getToken() : "";
        String userId = account.hasToken() ? String.valueOf(account.getUserId()) : "";
        manager.setCookie(domainOrUrl, "token=" + token);
        manager.setCookie(domainOrUrl, "userid=" + userId);
        // flush writes the in-memory cookies to persistent storage before the final getCookie
        // reads them back.
        manager.flush();
        return manager.getCookie(domainOrUrl);
    }

    /**
     * Alias of syncCookies.
     */
    public static String setCookie(Context context, String url) {
        return syncCookies(context, url);
    }
}
