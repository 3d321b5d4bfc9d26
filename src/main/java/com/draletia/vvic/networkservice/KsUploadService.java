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
 * l2:比价平台：u快手授权绑定相关接口
 *  *描述:  快手授权和绑定用户
 */
public interface KsUploadService {
    /**
     * l2:比价平台:u获取快手授权链接
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/ks/authorize")
    Observable<ResponseBody>authorize(
            @HeaderMap Map<String,String>headMap,
            @Body RequestBody body
            );
    /**
     * l2:比价平台:u绑定快手用户
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/ks/bind")
    Observable<ResponseBody> bind(
            @HeaderMap Map<String, String> headMap,
            @Body RequestBody body
            );

    /**
     * l2:比价平台:u获取快手用户绑定和授权状态
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/ks/isAuthorize")
    Observable<ResponseBody> isAuthorize(
            @HeaderMap Map<String, String> headMap,
            @Body RequestBody body
            );

    /**
     * l2:比价平台:u添加商品
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/ks/item/add")
    Observable<ResponseBody> addItem(
            @HeaderMap Map<String, String> headMap,
            @Body RequestBody body
            );

    /**
     * l2:比价平台:u获取商品详情
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/ks/item/get")
    Observable<ResponseBody> getItem(
            @HeaderMap Map<String, String> headMap,
            @Body RequestBody body
            );
    /**
     * l2:比价平台:u获取商品类型列表
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/ks/categoryList")
    Observable<ResponseBody> getCategoryList(
            @HeaderMap Map<String, String> headMap,
            @Body RequestBody body
            );

    /**
     * l2:比价平台:u获取商品类型路径
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/ks/categoryPath")
    Observable<ResponseBody> getCategoryPath(
            @HeaderMap Map<String, String> headMap,
            @Body RequestBody body
            );

    /**
     * 比价平台:u获取快手规则
     */
    @GET("v1/ks/rule")
    Observable<ResponseBody> getRules(
            @HeaderMap Map<String, String> headMap,
            @QueryMap Map<String, String> fields
    );

}
