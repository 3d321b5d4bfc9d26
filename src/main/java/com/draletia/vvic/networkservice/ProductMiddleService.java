/*
 * Declares two Retrofit GETs for recommendations, one for a single item and one for an item list.
 * Both turn the query map into URL parameters and return a cold Observable of the raw body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface ProductMiddleService {
    @GET("apif/v1/recommend/item")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);

    @GET("apif/v1/recommend/itemList")
    Observable<ResponseBody> getList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);
}
