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

public interface AfterSalesShopShipService {

    /**
     * The filter GET takes no query map, so only the headers vary between calls.
     */
    @GET("trade/refund/shopship/user/list/filter")
    i0_2<ResponseBody> applyAfterSalesFilter(@HeaderMap Map<String, String> headParamsMap);

    @Headers({"Content-Type: application/json"})
    @POST("trade/refund/shopship/user/list")
    i0_2<ResponseBody> applyAfterSalesOrders(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("trade/refund/shopship/user/apply/form")
    i0_2<ResponseBody> applyAfterSalesInfo(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("trade/refund/shopship/user/apply")
    i0_2<ResponseBody> applyAfterSalesReturn(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    /**
     * The detail lookup is a GET, so its keys travel as URL query parameters; Retrofit rejects
     * null values in the map.
     */
    @GET("trade/refund/shopship/user/info")
    i0_2<ResponseBody> applyAfterSalesDetail(@HeaderMap Map<String, String> headParamsMap, @QueryMap Map<String, String> map);

    @Headers({"Content-Type: application/json"})
    @POST("trade/refund/shopship/user/refund-order-delivery")
    i0_2<ResponseBody> applyAfterSalesDelivery(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);


    /**
     * Cancel and the other shopship actions POST caller-built JSON; the declared header overrides
     * the body's own media type.
     */
    @Headers({"Content-Type: application/json"})
    @POST("trade/refund/shopship/user/cancel")
    i0_2<ResponseBody> applyAfterSalesCancel(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);
}
