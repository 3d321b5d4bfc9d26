/*
 * Two order-submission calls: pre-order info as a GET with query params, and shop-send submit info
 * posted as a typed entity.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.req.SubmitOrderInfoShopSendRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface GetSubmitOrderInfoService {
    @GET("v1/before-order-info")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @QueryMap Map<String, String> params);

    /**
     * Because an entity is passed instead of a RequestBody, a converter on the Retrofit instance
     * must serialize it, and the static header sets its content type.
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/submitInfo")
    Observable<ResponseBody> getSubmitOrderInfoShopSend(@HeaderMap Map<String, String> headers,
                                                  @Body SubmitOrderInfoShopSendRequestEntity entity);
}
