package com.lorlavik.lib.base.netcore;

/**
 * Holds the page that hears of network events; RetrofitClient sets it, the requests read it.
 */
public class NetCoreConfig {
    private static final NetCoreConfig INSTANCE = new NetCoreConfig();

    private volatile RetrofitClient.Listener listener;

    private NetCoreConfig() {
    }

    public static NetCoreConfig getInstance() {
        return INSTANCE;
    }

    public RetrofitClient.Listener getListener() {
        return listener;
    }

    public void setListener(RetrofitClient.Listener listener) {
        this.listener = listener;
    }
}
