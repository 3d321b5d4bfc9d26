/*
 * Declares one Retrofit POST that resets a password, sending the field map as a form-urlencoded
 * body; Retrofit rejects null keys or values.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ResetPwdService {
    @FormUrlEncoded
    @POST("v1/reset-pass")
    Observable<ResponseBody> reset(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);
}
