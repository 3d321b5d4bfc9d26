/*
 * Declares Retrofit JSON POST calls for cancelling single items from an order: query the
 * cancellation fee, list the goods for cancellation, then confirm.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CancelGoodsService {

    //取消单个商品
    @POST("api/shop/ds/order/user/cancel/details/queryFee")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getCancleFee(@HeaderMap Map<String, String> headers, @Body RequestBody options);

    /**
     * Shares its path prefix with the fee and confirm calls. Only the last segment differs.
     */
    @POST("api/shop/ds/order/user/cancel/details/query")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getCancelGoodsList(@HeaderMap Map<String, String> headers, @Body RequestBody options);

    /**
     * Confirmation posts to the bare details path, without a query suffix.
     */
    @POST("api/shop/ds/order/user/cancel/details")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> sureCancelGoods(@HeaderMap Map<String, String> headerMap, @Body RequestBody options);

}
