/*
 * One form-encoded POST to v1/getImgByTburl; the params map becomes form fields in the body, and
 * the raw response comes back in a cold Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface GetTaobaoImgService {
    @FormUrlEncoded
    @POST("v1/getImgByTburl")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @FieldMap Map<String, String> params);
}
