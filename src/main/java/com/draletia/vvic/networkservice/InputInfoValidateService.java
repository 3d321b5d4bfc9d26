/*
 * Declares one Retrofit form-encoded POST to v1/validate that returns the raw response body as an
 * Observable.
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
 *  l2:StoreAdd:u判断是否填写完整*/
public interface InputInfoValidateService {
    @FormUrlEncoded
    @POST("v1/validate")
    Observable<ResponseBody> isValidate(
            @HeaderMap Map<String, String> headMap,
            @FieldMap Map<String, String> fields
    );
}
