package com.lorlavik.lib.common.network2;

import com.google.gson.Gson;
import com.lorlavik.lib.common.network.ApiHeaders;

/**
 * The common request headers (those of ApiHeaders) as one JSON text, for pages that hand them on.
 */
public class NetworkHeaders {
    private static final NetworkHeaders INSTANCE = new NetworkHeaders();

    private NetworkHeaders() {
    }

    public static NetworkHeaders getInstance() {
        return INSTANCE;
    }

    public String getHeader() {
        return new Gson().toJson(new ApiHeaders(null, null).getHeaders());
    }
}
