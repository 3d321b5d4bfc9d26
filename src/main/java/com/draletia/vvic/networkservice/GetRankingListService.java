/*
 * Retrofit form POST for the ranking list, sending params as URL-encoded form fields; a null map,
 * key or value makes Retrofit throw.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface GetRankingListService {

    @FormUrlEncoded
    @POST("apif/v1/rankList")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
