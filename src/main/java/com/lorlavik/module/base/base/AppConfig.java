package com.lorlavik.module.base.base;

/**
 * 应用地址与会话配置（唯一设置处）。
 * 默认地址为代码自身的域名；可在启动前用系统属性 vvic.baseUrl / vvic.h5BaseUrl / vvic.webBaseUrl 覆盖，
 * 或在发起请求前直接给字段赋值（RetrofitClient 在首次使用时读取 baseUrl）。
 */
public class AppConfig {

    /** 接口根地址，以 "/" 结尾 */
    public static String baseUrl = System.getProperty("vvic.baseUrl", "https://api.example/");

    /** H5 页面根地址（协议、关于等），以 "/" 结尾；BASE_URL、H5_BASE_URL、h5BaseUrl 为同一地址 */
    public static String h5BaseUrl = System.getProperty("vvic.h5BaseUrl", "https://app-h5.example/");
    public static String H5_BASE_URL = h5BaseUrl;
    public static String BASE_URL = h5BaseUrl;

    /** Web 页面根地址（文章等），以 "/" 结尾 */
    public static String webBaseUrl = System.getProperty("vvic.webBaseUrl", "http://webapp.example/");

    /** 自动化网关应用凭证 */
    public static String appKey = System.getProperty("vvic.appKey", "");
    public static String appSecret = System.getProperty("vvic.appSecret", "");

    /** 当前登录用户（上传模块保存） */
    public static String token;
    public static String userId;
    public static String nickname;
    public static String avatar;
}
