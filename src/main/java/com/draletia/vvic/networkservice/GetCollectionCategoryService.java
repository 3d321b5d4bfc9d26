/*
 * Declares two Retrofit GET endpoints that return raw response bodies as RxJava Observables;
 * callers supply headers and query parameters per call and parse the body themselves.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetCollectionCategoryService {

    @GET("v1/favorite-item-cate")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    @GET("v1/query/favorite/day")
    Observable<ResponseBody> getFavoriteDay(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);
}
