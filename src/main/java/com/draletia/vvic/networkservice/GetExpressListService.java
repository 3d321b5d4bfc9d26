/*
 * Defines one GET endpoint; header and query map entries go onto the request, and the response
 * body is emitted for the caller to parse.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetExpressListService {

    @GET("v1/user/order_refund_express")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);
}
