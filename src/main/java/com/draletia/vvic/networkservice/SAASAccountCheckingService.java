/*
 * Declares one Retrofit GET to the customer-reconciliation path, without the list suffix; query
 * map entries become URL parameters and the raw body is returned.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface SAASAccountCheckingService {
    @GET("v1/trade/customer-reconciliation")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);
}
