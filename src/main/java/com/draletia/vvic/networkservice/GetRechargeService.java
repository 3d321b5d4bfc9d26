/*
 * Retrofit endpoints that load the recharge config using headers alone and submit a recharge with
 * a caller-built body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface GetRechargeService {

    @GET("v1/monetize/recharge/config")
    Observable<ResponseBody> getRechargeConfig(@HeaderMap Map<String, String> headers);

    /**
     * With no static Content-Type, the request uses the media type set on the RequestBody itself.
     */
    @POST("v1/monetize/recharge/submit")
    Observable<ResponseBody> rechargeSubmit(@HeaderMap Map<String, String> headers, @Body RequestBody body);

}
