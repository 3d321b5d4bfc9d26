package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.i0_2;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AdService {


    /**
     * Paths have no leading slash, so they resolve under the base URL's path rather than its host
     * root.
     */
    @Headers({"Content-Type: application/json"})
    @POST("ad/click/detail")
    i0_2<ResponseBody> adClick(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    /**
     * The declared Content-Type replaces whatever media type the caller set on the RequestBody.
     */
    @Headers({"Content-Type: application/json"})
    @POST("hosting/list")
    i0_2<ResponseBody> adHostingList(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("hosting/detail")
    i0_2<ResponseBody> adHostingDetail(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("hosting/pass")
    i0_2<ResponseBody> adHostingPass(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    /**
     * Pass and refuse hit separate endpoints; each needs a non-null body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("hosting/refuse")
    i0_2<ResponseBody> adHostingRefuse(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);
}
