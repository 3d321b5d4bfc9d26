/*
 * Declares Retrofit calls for after-sales reverse orders from both sides. Customer-side paths list
 * refunds, read negotiation history and confirm return shipping. Shop-side paths list reverse
 * orders, their status options and the stall's negotiation history. Each call returns a cold
 * Observable of the raw ResponseBody.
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

public interface RefundShopSendService {

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/getReverseOrderList")
    Observable<ResponseBody> getAfterSalesRefundList(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    /**
     * The only GET here; it has no Content-Type annotation and passes its map as query parameters.
     */
    @GET("api/shop/reverse/getReverseOrderStatusList")
    Observable<ResponseBody> getReverseOrderStatusList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);


    @Headers("Content-Type: application/json")
    @POST("api/shop/reverse/getReverseOrderList")
    Observable<ResponseBody> getReverseOrderList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Shop-side and customer-side negotiation history live under different paths, and both take
     * caller-built JSON bodies.
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/reverse/nego/history/list")
    Observable<ResponseBody> getStallNegotiationHistoryList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/queryReverseNegoHistory")
    Observable<ResponseBody> getNegotiationHistoryList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/confirmShipping")
    Observable<ResponseBody> sendConfirm(@HeaderMap Map<String, String> headers, @Body RequestBody body);

}
