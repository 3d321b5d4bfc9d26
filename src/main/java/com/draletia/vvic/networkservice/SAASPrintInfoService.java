/*
 * Declares one Retrofit call that form-posts fields to v1/trade/print/detail and returns the raw
 * reply.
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
 * @description 获取打印信息
 */
public interface SAASPrintInfoService {
    /**
     * Map entries are form-encoded in the order the map iterates them.
     */
    @POST("v1/trade/print/detail")
    @FormUrlEncoded
    Observable<ResponseBody> get(@HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fields);
}
