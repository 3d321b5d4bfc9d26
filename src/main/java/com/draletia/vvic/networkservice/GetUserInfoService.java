/*
 * Reads user info by GET, plus three JSON posts for coupons: new-user coupon info, receiving that
 * coupon, and the user's coupon list. Each post sends a prebuilt RequestBody whose content type is
 * set by the static header.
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

public interface GetUserInfoService {
    @GET("v1/user/info")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @QueryMap Map<String, String> params);

    @Headers("Content-Type: application/json")
    @POST("coupon/info/newUser")
    Observable<ResponseBody> getFirstOrderCouponInfo(@HeaderMap Map<String, String> headers,
                                               @Body RequestBody params);

    /**
     * Each subscription sends a fresh request, so resubscribing repeats the receive call.
     */
    @Headers("Content-Type: application/json")
    @POST("coupon/newUser/receive")
    Observable<ResponseBody> receiveFirstOrderCoupon(@HeaderMap Map<String, String> headers,
                                               @Body RequestBody params);

    /**
     * Same shape as the other coupon posts; the caller builds the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("coupon/v1/user/couponList")
    Observable<ResponseBody> getUserCouponListInfo(@HeaderMap Map<String, String> headers,
                                               @Body RequestBody params);
}
