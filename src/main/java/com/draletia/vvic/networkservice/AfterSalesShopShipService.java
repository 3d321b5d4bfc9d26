/*
 * Declares the Retrofit calls for a shop-shipped after-sales flow on the user side: load list
 * filters, list orders, fetch the apply form, submit the application, view details, report
 * delivery and cancel. Reads use GET, with a query map where they need one, and writes post JSON
 * bodies. Each call returns the raw response for the caller to parse.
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

public interface AfterSalesShopShipService {

    /**
     * A GET with headers only, so no filter arguments are sent.
     */
    @GET("trade/refund/shopship/user/list/filter")
    Observable<ResponseBody> applyAfterSalesFilter(@HeaderMap Map<String, String> headParamsMap);

    /**
     * The list query goes in the JSON body built by the caller.
     */
    @Headers({"Content-Type: application/json"})
    @POST("trade/refund/shopship/user/list")
    Observable<ResponseBody> applyAfterSalesOrders(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("trade/refund/shopship/user/apply/form")
    Observable<ResponseBody> applyAfterSalesInfo(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("trade/refund/shopship/user/apply")
    Observable<ResponseBody> applyAfterSalesReturn(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    /**
     * The detail lookup sends its keys as URL query parameters, and Retrofit rejects null keys or
     * values there.
     */
    @GET("trade/refund/shopship/user/info")
    Observable<ResponseBody> applyAfterSalesDetail(@HeaderMap Map<String, String> headParamsMap, @QueryMap Map<String, String> map);

    @Headers({"Content-Type: application/json"})
    @POST("trade/refund/shopship/user/refund-order-delivery")
    Observable<ResponseBody> applyAfterSalesDelivery(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);


    @Headers({"Content-Type: application/json"})
    @POST("trade/refund/shopship/user/cancel")
    Observable<ResponseBody> applyAfterSalesCancel(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);
}
