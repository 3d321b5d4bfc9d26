package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * A single query-map GET, under the apic prefix.
 */
public interface GetGlobalCartService {

    /**
     * The header map is merged with the client's own headers. A duplicate name is added again, not
     * replaced.
     */
    @GET("apic/user/cart/list")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);
}
