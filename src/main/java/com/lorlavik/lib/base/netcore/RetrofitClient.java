package com.lorlavik.lib.base.netcore;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes Retrofit services for a base URL and a ClientConfig, and holds the page that hears of
 * network events (kept in NetCoreConfig, where the request classes read it).
 */
public class RetrofitClient {
    /**
     * What the current page is told: the network core is ready, or a request failed.
     */
    public interface Listener {
        void onStart2();

        void onRequestError(int code, String message);

        /**
         * A server answer with an error code; handled like any other error unless overridden.
         */
        default void onApiError(int code, String message) {
            onRequestError(code, message);
        }
    }

    private static final RetrofitClient INSTANCE = new RetrofitClient();

    private final ClientConfig defaultConfig = new ClientConfig.Builder().build();

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    public static RetrofitClient peekInstance() {
        return INSTANCE;
    }

    public Listener getListener() {
        return NetCoreConfig.getInstance().getListener();
    }

    public void setListener(Listener listener) {
        NetCoreConfig.getInstance().setListener(listener);
    }

    /**
     * A builder holding a copy of the default config, to change before build().
     */
    public ClientConfig.Builder newConfigBuilder() {
        return defaultConfig.newBuilder();
    }

    public <T> T createWithUrl(Class<T> service, String baseUrl) {
        return createWithUrlAndConfig(service, baseUrl, defaultConfig);
    }

    public <T> T createWithUrlAndConfig(Class<T> service, String baseUrl, ClientConfig config) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectTimeoutSeconds(), TimeUnit.SECONDS)
                .readTimeout(config.getReadTimeoutSeconds(), TimeUnit.SECONDS);
        for (Interceptor interceptor : config.getInterceptors()) {
            client.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build()
                .create(service);
    }
}
