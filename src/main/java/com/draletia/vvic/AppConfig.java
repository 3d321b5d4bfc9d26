package com.draletia.vvic;

/**
 * App 配置：接口地址等取自 com.lorlavik.module.base.base.AppConfig，调试开关取自构建配置 config.AppConfig。
 */
public class AppConfig extends com.lorlavik.module.base.base.AppConfig {
    public static final boolean DEBUG = config.AppConfig.DEBUG;
    /**
     * WebView 调试开关，跟随 DEBUG
     */
    public static final boolean DEBUG_FLAG = DEBUG;
}
