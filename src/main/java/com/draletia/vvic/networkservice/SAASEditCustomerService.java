/*
 * Declares one Retrofit call that form-posts the entries of editMap to v1/trade/customer/update.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * @description 编辑客户信息
 */
public interface SAASEditCustomerService {
    /**
     * Nothing is sent until subscribed, and each new subscription sends the request again.
     */
    @POST("v1/trade/customer/update")
    @FormUrlEncoded
    Observable<ResponseBody> edit(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> editMap);
}
