/*
 * Declares two Retrofit form calls that change the bound mobile number. Both post the options map
 * URL-encoded with the given headers.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ChangeMobileService {
    /**
     * This call posts to modify-mobile, while the relogin variant below targets its own path.
     */
    @FormUrlEncoded
    @POST("v1/user/modify-mobile")
    Observable<ResponseBody> change(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> options);

    //换绑/绑定手机号接口
    @FormUrlEncoded
    @POST("v1/user/modify-mobile/relogin")
    Observable<ResponseBody> newChangeMobilePhone(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> options);
}
