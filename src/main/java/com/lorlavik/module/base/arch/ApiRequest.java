/*
 * Static helpers for subclasses that build Retrofit service proxies from the shared RetrofitClient
 * for a given base URL. They also expose a fixed mock base URL and the common header string.
 */
package com.lorlavik.module.base.arch;

import androidx.lifecycle.ViewModelProvider;

import com.lorlavik.lib.base.netcore.ClientConfig;
import com.lorlavik.lib.base.netcore.RetrofitClient;
import com.lorlavik.lib.common.network2.NetworkHeaders;

/**
 * 接口请求
 */
public class ApiRequest extends ViewModelProvider.NewInstanceFactory {

    /**
     * Takes a config builder from the client, empties its interceptor list and builds the service
     * with that config. requestPublic uses the client's plain createWithUrl instead.
     */
    protected static <T> T requestWithSession(String baseUrl, Class<T> service) {
        ClientConfig.Builder builder = RetrofitClient.peekInstance().newConfigBuilder();
        builder.getInterceptors().clear();
        return RetrofitClient.peekInstance().createWithUrlAndConfig(service, baseUrl, builder.build());
    }

    protected static <T> T requestPublic(String baseUrl, Class<T> service) {
        return RetrofitClient.peekInstance().createWithUrl(service, baseUrl);
    }

    protected static String getMockBaseUrl() {
        return "http://203.0.113.10:3000/mock/90/";
    }

    protected static String getCommonHeader() {
        return NetworkHeaders.getInstance().getHeader();
    }

}
