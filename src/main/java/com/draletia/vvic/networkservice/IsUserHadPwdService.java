/*
 * Declares a Retrofit form-encoded POST to v1/sf/password-check that emits the raw response body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface IsUserHadPwdService {
    @POST("v1/sf/password-check")
    @FormUrlEncoded
    Observable<ResponseBody> get(@HeaderMap Map<String,String> headMap, @FieldMap Map<String,String>file);
}
