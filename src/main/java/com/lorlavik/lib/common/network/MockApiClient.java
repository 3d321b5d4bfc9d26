/*
 * Uses the same lazy, double-checked Retrofit holder as ApiClient but binds it to a fixed mock
 * base URL, so services created here never share an instance with ApiClient.
 */
package com.lorlavik.lib.common.network;

import retrofit2.Retrofit;

public class MockApiClient extends RetrofitFactory {
    private static String mockBaseUrl = "http://192.168.1.145:3000/mock/90/";

    private MockApiClient() {
    }

    public static <T> T createService(Class<T> tClass) {
        return getRetrofit().create(tClass);
    }

    /**
     * volatile so that the double-checked lock in getRetrofit publishes a fully built instance to
     * other threads.
     */
    private volatile static Retrofit retrofit;

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (MockApiClient.class) {
                if (retrofit == null) {
                    retrofit = createRetrofit(mockBaseUrl, 60L);
                }
            }
        }
        return retrofit;
    }
}
