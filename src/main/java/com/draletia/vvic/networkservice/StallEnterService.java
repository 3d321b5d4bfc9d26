/*
 * Retrofit endpoints for the stall-entry flow: GET calls under api/shopJoinMove/ that take headers
 * and query maps, and JSON POST calls under app/shop/join/ that take a RequestBody. Each returns
 * the raw ResponseBody as an Observable and leaves parsing to callers. industrialClusters and
 * againJoin take only a header map, so headers are their sole input.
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
 * 档口入驻
 */
public interface StallEnterService {

    // 获取集群列表
    @GET("api/shopJoinMove/industrialCluster/list")
    Observable<ResponseBody> industrialClusters(@HeaderMap Map<String, String> headers);

    // 获取回显信息
    @POST("app/shop/join/again-join")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> againJoin(@HeaderMap Map<String, String> headers);

    // 通过经营地址获取可入驻的集群以及队列
    @GET("api/shopJoinMove/market/areaPath")
    Observable<ResponseBody> areaByIndustrial(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    // 重新入驻提交
    @POST("app/shop/join/submit")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> submitShopStallnInfo(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);


     // 根据经营地址获取市场列表
    @GET("api/shopJoinMove/market/listMarketByCityMarketId")
    Observable<ResponseBody> getMarketList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);


    // 根据经营地址获取档口列表
    @POST("app/shop/join/siteList")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getSiteList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);



    /**
     * getMarketList queries listMarketByCityMarketId, while this GET hits market/list instead.
     * Both send their params map as URL query parameters.
     */
    @GET("api/shopJoinMove/market/list")
    Observable<ResponseBody> marketsByIndustrial(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);
}
