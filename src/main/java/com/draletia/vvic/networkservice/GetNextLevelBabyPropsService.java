/*
 * Retrofit form POST that asks for the child values of a property; each FieldMap entry is
 * URL-encoded into the form body, and the raw response is returned.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface GetNextLevelBabyPropsService {
    @FormUrlEncoded
    @POST("v1/itemupload/taobao/prop-child-values")
    Observable<ResponseBody> get(@HeaderMap Map<String,String> headers,@FieldMap Map<String,String> params);
}
