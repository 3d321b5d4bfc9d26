/*
 * Declares two GET endpoints with the same signature; each attaches header and query map entries
 * and emits the unparsed body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetMarketService {

    @GET("apif/v1/market")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    /**
     * Differs from get only in path, so callers must pick the one whose response they parse.
     */
    @GET("apif/industrial/cluster/market/floor/list")
    Observable<ResponseBody> getIndustrial(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);
}
