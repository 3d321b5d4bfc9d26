/*
 * Hands out Retrofit service implementations from one lazily built Retrofit instance that is
 * shared by every caller and is created from baseUrl with 60L passed to createRetrofit.
 */
package com.lorlavik.lib.common.network;

import retrofit2.Retrofit;

public class ApiClient extends RetrofitFactory {
    /**
     * Read only when the shared instance is first built, so it must be set before the first
     * createService call; changing it later has no effect.
     */
    public static String baseUrl = "";

    private ApiClient() {
    }

    public static <T> T createService(Class<T> tClass) {
        return getRetrofit().create(tClass);
    }

    /**
     * volatile so that the double-checked lock in getRetrofit hands other threads a fully built
     * instance.
     */
    private volatile static Retrofit retrofit;

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (ApiClient.class) {
                if (retrofit == null) {
                    retrofit = createRetrofit(baseUrl, 60L);
                }
            }
        }
        return retrofit;
    }
}
