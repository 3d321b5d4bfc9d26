/*
 * Follows a stall through a url-encoded form post and invites visitors to follow through a JSON
 * post; both return the raw response.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 关注档口
 */
public interface FocusStallService {
    @FormUrlEncoded
    @POST("v1/follow-shop")
    Observable<ResponseBody> focus(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> map);

    /**
     * The Content-Type header overrides the media type of the supplied RequestBody.
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/visitors/invite")
    Observable<ResponseBody> inviteToFollow(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
