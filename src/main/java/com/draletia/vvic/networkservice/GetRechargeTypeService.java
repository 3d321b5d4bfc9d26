/*
 * Retrofit GET for recharge payment options, forwarding headers and query parameters and emitting
 * the unparsed response body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetRechargeTypeService
{
    @GET("v1/payment/recharge-pay-config")
    Observable<ResponseBody> get(@HeaderMap Map<String,String> headers, @QueryMap Map<String,String> params);
}
