/*
 * Retrofit form POST that submits a recharge payment through the alipay recharge path, sending
 * params as URL-encoded fields and returning the raw response body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface GetRechargeAlipayTokenService {
    @FormUrlEncoded
    @POST("v1/payment/alipay/recharge-pay-submit")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
