/*
 * Declares one Retrofit call that posts a JSON reminder request for an order.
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

/**
 * 去提醒Service
 */
public interface AddRemindService {

    /**
     * The caller builds the JSON body and parses the raw reply.
     */
    @POST("v1/order/addRemind")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> remind(@HeaderMap Map<String, String> headers, @Body RequestBody body);

}
