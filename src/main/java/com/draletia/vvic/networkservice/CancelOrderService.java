/*
 * Declares one Retrofit call that cancels an order by posting the params map as a URL-encoded form
 * with the given headers.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface CancelOrderService {
    @FormUrlEncoded
    @POST("v1/order-cancel")
    Observable<ResponseBody> cancel(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> params);
}
