/*
 * Declares a single Retrofit call that POSTs form-encoded fields to v1/trade/update-receipt,
 * relative to the base URL.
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
 * @description 修改收款单
 */
public interface SAASChangeReceivableService {
    /**
     * A non-2xx reply reaches the subscriber as an error, not as a body.
     */
    @POST("v1/trade/update-receipt")
    @FormUrlEncoded
    Observable<ResponseBody> change(@HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fields);
}
