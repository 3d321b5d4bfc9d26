/*
 * Defines one GET endpoint; the request is sent only once the returned Observable is subscribed,
 * and its body is emitted raw.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetDeliveryTimeService {

    @GET("v1/order/delivery_time")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);
}
