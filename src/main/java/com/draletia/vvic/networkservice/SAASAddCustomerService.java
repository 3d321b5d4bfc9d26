/*
 * Declares one Retrofit form POST that adds a trade customer; each field map entry is sent as a
 * urlencoded form field and the raw response is returned.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SAASAddCustomerService {
    @FormUrlEncoded
    @POST("v1/trade/customer/add")
    Observable<ResponseBody> add(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);
}
