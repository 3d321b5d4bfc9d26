package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.i0_2;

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
    i0_2<ResponseBody> getVipInfo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    // 档口会员sku列表
    @GET("v1/shop/vas/member/sku-list")
    i0_2<ResponseBody> getSkuList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    // 档口会员权益信息
    @GET("v1/shop/vas/member/remind")
    i0_2<ResponseBody> getVipPermission(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    // 档口会员，未支付订单
    @GET("v1/shop/vas/member/unpay-order")
    i0_2<ResponseBody> getUnPayOrder(@HeaderMap Map<String, String> headers);

    // 获取档口会员订单记录
    @GET("v1/shop/vas/member/order-page")
    i0_2<ResponseBody> getOrderList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    @POST("v1/shop/vas/member/order")
    @Headers("Content-Type: application/json")
    i0_2<ResponseBody> submit(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * Same payNo resource as getPayNoOfNew but under the shopc prefix. Both resolve against the
     * same base URL.
     */
    @GET("shopc/vas/member/payNo")
    i0_2<ResponseBody> getPayNo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    @GET("v1/shop/vas/member/payNo")
    i0_2<ResponseBody> getPayNoOfNew(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * Counterpart of getUnPayOrder under the shopc prefix. Unlike that call, it also sends query
     * parameters.
     */
    @GET("shopc/vas/member/unpay-order")
    i0_2<ResponseBody> getHasUnPayOrder(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    // 获取档口会员商品，包含原价售价均重，也包括商品id等信息
    @GET("v2/shop/vas/member/sku-list")
    i0_2<ResponseBody> getMemberSkuList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    // 创建档口会员订单
    @POST("v2/shop/vas/member/order")
    @Headers("Content-Type: application/json")
    i0_2<ResponseBody> createMemberOrder(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
