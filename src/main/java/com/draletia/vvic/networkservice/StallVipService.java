/*
 * Retrofit endpoints for stall membership: details, SKU lists, entitlements, unpaid orders, order
 * history, payment numbers and two POSTs to member/order under the v1 and v2 paths. Most are GETs
 * with header and query maps. Every method returns the raw ResponseBody as an Observable.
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

public interface StallVipService {
    // 档口会员信息
    @GET("v1/shop/vas/member/detail")
    Observable<ResponseBody> getVipInfo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    // 档口会员sku列表
    @GET("v1/shop/vas/member/sku-list")
    Observable<ResponseBody> getSkuList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    // 档口会员权益信息
    @GET("v1/shop/vas/member/remind")
    Observable<ResponseBody> getVipPermission(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    // 档口会员，未支付订单
    @GET("v1/shop/vas/member/unpay-order")
    Observable<ResponseBody> getUnPayOrder(@HeaderMap Map<String, String> headers);

    // 获取档口会员订单记录
    @GET("v1/shop/vas/member/order-page")
    Observable<ResponseBody> getOrderList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * This POST sends its map as URL query parameters, not in the request body. createMemberOrder
     * below posts a JSON RequestBody to the v2 path instead.
     */
    @POST("v1/shop/vas/member/order")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> submit(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * Targets shopc/vas/member/payNo, while getPayNoOfNew calls v1/shop/vas/member/payNo with the
     * same headers-plus-query signature.
     */
    @GET("shopc/vas/member/payNo")
    Observable<ResponseBody> getPayNo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    @GET("v1/shop/vas/member/payNo")
    Observable<ResponseBody> getPayNoOfNew(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * Shares the unpay-order path suffix with getUnPayOrder but uses the shopc/ prefix and also
     * sends a query map. getUnPayOrder sends headers only.
     */
    @GET("shopc/vas/member/unpay-order")
    Observable<ResponseBody> getHasUnPayOrder(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    // 获取档口会员商品，包含原价售价均重，也包括商品id等信息
    @GET("v2/shop/vas/member/sku-list")
    Observable<ResponseBody> getMemberSkuList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    // 创建档口会员订单
    @POST("v2/shop/vas/member/order")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> createMemberOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
