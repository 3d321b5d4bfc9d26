package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * @description 获取授权
 */
public interface SAASGetAuthService {
    /**
     * The Observable call adapter must be registered on the Retrofit instance, or calling this throws.
     */
    @POST("v1/trade/auth")
    @FormUrlEncoded
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> map);
}
