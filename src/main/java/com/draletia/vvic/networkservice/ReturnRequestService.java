/*
 * Declares one Retrofit form POST that adds an order refund request; the field map entries are
 * encoded as form fields in the request body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ReturnRequestService {
    @FormUrlEncoded
    @POST("v1/user/order_refund_add")
    Observable<ResponseBody> submit(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);
}
