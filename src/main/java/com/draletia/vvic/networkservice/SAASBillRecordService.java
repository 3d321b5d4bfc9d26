/*
 * Declares one Retrofit GET for the trade order list; query map entries become URL parameters, and
 * nothing is sent until the Observable is subscribed.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface SAASBillRecordService {
    @GET("v1/trade/order/list")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);
}
