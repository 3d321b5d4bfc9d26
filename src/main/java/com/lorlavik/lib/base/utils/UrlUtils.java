package com.lorlavik.lib.base.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 网址编码
 */
public class UrlUtils {

    /**
     * UTF-8 编码，null 为 ""
     */
    public static String encodeUrl(String value) {
        if (value == null) return "";
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
