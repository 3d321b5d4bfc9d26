/*
 * Retrofit GET for new-style categories under the apif prefix; the request is only sent once the
 * returned Observable is subscribed to.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetNewStyleCategoryService {
    @GET("apif/v1/newstyle/category")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);
}
