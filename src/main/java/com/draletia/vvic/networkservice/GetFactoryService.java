/*
 * Groups one paged list query, sent as a JSON POST body, with four GET lookups that each take
 * query parameters; every call returns a raw response that the caller parses.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface GetFactoryService {

    /**
     * Paging and filter parameters travel inside the caller-built JSON body rather than in the
     * query string.
     */
    @POST("strength-factory/page/v1")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * This method and the three GETs after it share one signature and differ only in path, so
     * calling the wrong one still compiles.
     */
    @GET("strength-factory/filter/other/v1")
    Observable<ResponseBody> getFactoryFilterOtherFilter(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    @GET("strength-factory/filter/bility/v1")
    Observable<ResponseBody> getFilterBility(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    @GET("strength-factory/filter/cate/v1")
    Observable<ResponseBody> getFilterCategory(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    @GET("strength-factory/filter/area/v1")
    Observable<ResponseBody> getFilterCityArea(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);
}
