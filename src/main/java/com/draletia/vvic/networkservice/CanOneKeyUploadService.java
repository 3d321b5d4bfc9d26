/*
 * Declares the Retrofit calls behind one-key item upload: check whether the upload page may open,
 * find unavailable channels, pre-check an upload and batch minimum order amounts, list upload
 * tools and save the user's choice. Every call except the first posts JSON. The first is a GET
 * with query parameters.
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

/**
 * The tool list call posts headers only, so Retrofit sends an empty body. The precheck paths
 * differ by version prefix, so the v1 and v2 checks are separate endpoints.
 */
public interface CanOneKeyUploadService {

    //一键上货：检验是否进入一键上货页面
    @GET("v1/itemupload/is-allowed")
    Observable<ResponseBody> is(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> keyMap);

    //一键上货：获取不可选的渠道
    @Headers({"Content-Type: application/json"})
    @POST("v1/itemupload/precheck")
    Observable<ResponseBody> getUnableChannels(@HeaderMap Map<String, String> headers, @Body RequestBody options);

    //一键上货：上货前检验
    @Headers({"Content-Type: application/json"})
    @POST("v1/itemupload/multiupload/precheck")
    Observable<ResponseBody> uploadPreCheck(@HeaderMap Map<String, String> headers, @Body RequestBody options);

    //一键上货：批量上货起订量检验
    @Headers({"Content-Type: application/json"})
    @POST("v2/itemupload/precheck")
    Observable<ResponseBody> checkBatchUploadOrderMinimum(@HeaderMap Map<String, String> headers, @Body RequestBody options);

    //v2/itemupload/listTools
    @Headers({"Content-Type: application/json"})
    @POST("v2/itemupload/listTools")
    Observable<ResponseBody> getTbUploadTools(@HeaderMap Map<String, String> headers);

    //记录用户选择
    @Headers({"Content-Type: application/json"})
    @POST("v2/itemupload/saveUserChoose")
    Observable<ResponseBody> saveUserChoose(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);
}
