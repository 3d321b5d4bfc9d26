/*
 * Retrofit endpoints that load payment options and submit payments for several flows. The first
 * four post URL-encoded form fields, and the rest send JSON or, in one case, query parameters. All
 * return the raw response body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface GetPaymentListService
{
    //newOrder
    @FormUrlEncoded
    @POST("v1/payment/create-pay-config")
    Observable<ResponseBody> getForSubmitOrder(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //change order
    @FormUrlEncoded
    @POST("v1/payment/pay-config")
    Observable<ResponseBody> getForChangeOrder(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //退货退款者
    @FormUrlEncoded
    @POST("v1/payment/refund_pay_confirm")
    Observable<ResponseBody> getForReturnRequest(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/payment/create-settled-config")
    Observable<ResponseBody> getStallVipList(@HeaderMap Map<String,String> headers,@FieldMap Map<String,String> params);

    /**
     * The static Content-Type header overrides any media type set on the passed RequestBody, so
     * the body must already hold JSON.
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/payment/payConfirm")
    Observable<ResponseBody> getPayTypeList(@HeaderMap Map<String,String> headers, @Body RequestBody requestBody);

    /**
     * A GET carries no body, so the JSON Content-Type is sent only as a plain header, and the
     * parameters travel in the query string.
     */
    @GET("v1/monetize/payment/payConfirm")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getMonetizePayTypeList(@HeaderMap Map<String,String> headers, @QueryMap Map<String,String> params);


    @Headers({"Content-Type: application/json"})
    @POST("v1/payment/recharge/submit")
    Observable<ResponseBody> submitMonetizeToPay(@HeaderMap Map<String,String> headers, @Body RequestBody requestBody);


    /**
     * The scene value fills the {scene} path segment and is URL-encoded by Retrofit; a null scene
     * makes the call fail.
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/merge/pay/{scene}")
    Observable<ResponseBody> mergePayment(@HeaderMap Map<String,String> headers, @Body RequestBody requestBody, @Path("scene") String scene);


}
