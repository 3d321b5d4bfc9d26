/*
 * Declares one Retrofit call that form-posts fields to v1/trade/delete-receipt on the configured
 * base URL.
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
 * @description 删除收款单
 */
public interface SAASDeleteReceivableService {
    /**
     * An empty map still sends a POST, with an empty form body.
     */
    @POST("v1/trade/delete-receipt")
    @FormUrlEncoded
    Observable<ResponseBody> delete(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> map);
}
