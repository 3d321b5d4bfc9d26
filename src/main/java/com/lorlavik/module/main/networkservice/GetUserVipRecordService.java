/*
 * Retrofit declaration of the membership-record GET request; headers and query parameters come
 * from the caller, and the raw response body arrives as an Observable.
 */
package com.lorlavik.module.main.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetUserVipRecordService {

    @GET("user/vipCard/record")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> options);
}
