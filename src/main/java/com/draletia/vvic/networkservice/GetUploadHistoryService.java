/*
 * Upload-history reads: get uses the v2 history path and getPlatform a v1 path. Both send per-call
 * headers and query params and emit the raw body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetUploadHistoryService {
    @GET("v2/upload-history")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @QueryMap Map<String, String> params);
    /**
     * Shares get's parameter shape, so the same maps can be reused.
     */
    @GET("v1/upload-toPlatform")
    Observable<ResponseBody> getPlatform(@HeaderMap Map<String, String> headers,@QueryMap Map<String, String> params);
}
