/*
 * Declares two form-encoded POST endpoints: each field map entry becomes a URL-encoded form field
 * in the request body, and each call emits the raw response.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface GetExpressAmountForChangeOrderService {

    @FormUrlEncoded
    @POST("v1/queryExpressByOrder")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> data);

    /**
     * Uses the same form encoding as the call above and differs only in its path, so the caller
     * must pick the method that matches the request it means to make.
     */
    @FormUrlEncoded
    @POST("v1/order/before-update/amount")
    Observable<ResponseBody> calculatePrice(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> data);
}
