/*
 * Retrofit form POST to the express endpoint; the params map is sent URL-encoded as the form body,
 * and the response is returned unparsed.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface GetOrderAmountForExpressService
{
    @FormUrlEncoded
    @POST("v1/express")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
