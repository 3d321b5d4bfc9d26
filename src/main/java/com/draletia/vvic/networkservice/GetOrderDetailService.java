/*
 * Retrofit form POST for order detail, sending the params map as a URL-encoded form body rather
 * than in the query string, with the headers passed through.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface GetOrderDetailService {
    @FormUrlEncoded
    @POST("v1/order/detail")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
