/*
 * Fetches upload-history categories by GET from either the v1 path (get) or the v2 path (getCate).
 * Both take the same header and query maps.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetUploadHistoryCategoryService {
    @GET("v1/upload-history-cate")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @QueryMap Map<String, String> params);

    /**
     * Same parameters as get; only the path version differs.
     */
    @GET("v2/upload-history-cate")
    Observable<ResponseBody> getCate(@HeaderMap Map<String, String> headers,
                           @QueryMap Map<String, String> params);
}
