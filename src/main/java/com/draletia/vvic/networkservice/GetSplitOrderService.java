/*
 * One JSON POST sending an order-split request with per-call headers and returning the raw body.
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

public interface GetSplitOrderService {
    /**
     * The static header sets the content type of the posted body.
     */
    @Headers("Content-Type: application/json")
    @POST("order/split")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @Body RequestBody params);
}
