/*
 * Declares seven Retrofit calls: three POSTs that send a caller-built body labelled JSON, two GETs
 * with query maps, and two GETs with headers only.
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
 * The paths differ in prefix (apif/, userAttention/, v1/), but none starts with a slash, so each
 * is appended to the base URL's own path, and the calls share no state.
 */
public interface SelectFavoriteService {
    /**
     * 获取推荐的类目信息列表
     */
    @POST("apif/v1/userAttention/rankCateList")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getShopByCategory(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**
     * 用户修改类目信息
     */
    @POST("userAttention/updateUserAttentionCate")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> updateShop(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**
     * 获取类目信息列表
     */
    @GET("apif/v1/userAttention/cateGoryList")
    Observable<ResponseBody> getCategoryList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> fields);


    /**
     * 获取通用配置
     */
    @GET("v1/commonConfig")
    Observable<ResponseBody> getCommonConfig(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> fields);


    /**
     * 获取唤醒屏信息
     */
    @GET("apif/v1/awake/screen")
    Observable<ResponseBody> getAwakeScreen(@HeaderMap Map<String, String> headerMap);


    /**
     * 获取货币
     */
    @GET("apif/currency/locator")
    Observable<ResponseBody> getCurrency(@HeaderMap Map<String, String> headerMap);

    /**
     * Annotation order does not matter to Retrofit, so this call is built like the other JSON
     * POSTs, with the header overriding requestBody's media type.
     */
    @Headers({"Content-Type: application/json"})
    @POST("userAttention/businessInfo/edit")
    Observable<ResponseBody> editBusinessInfo(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);
}
