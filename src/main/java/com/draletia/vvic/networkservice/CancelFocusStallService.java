/*
 * Declares one Retrofit call that unfollows a shop by posting the options map as a URL-encoded
 * form with the given headers.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface CancelFocusStallService {

    @FormUrlEncoded
    @POST("v1/unfollow-shop")
    Observable<ResponseBody> cancel(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> options);
}
