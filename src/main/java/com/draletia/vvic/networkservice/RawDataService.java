/*
 * Retrofit form POST for raw data; @FormUrlEncoded sends the field map as an
 * application/x-www-form-urlencoded body, alongside caller-supplied headers.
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
 * 原始数据上报：整段数据放在表单字段 data 中
 */
public interface RawDataService {
    @FormUrlEncoded
    @POST("v1/raw-data")
    Observable<ResponseBody> post(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);
}
