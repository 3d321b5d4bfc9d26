/*
 * Posts to v1/user/account/withdraws_cash_post with the params map encoded as form fields and the
 * header map as request headers, returning the raw ResponseBody.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SubmitGetCashService {

    @FormUrlEncoded
    @POST("v1/user/account/withdraws_cash_post")
    Observable<ResponseBody> submit(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
