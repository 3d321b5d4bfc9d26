/*
 * Declares two Retrofit GETs for item rankings: one fetches the ranking categories and the other
 * an item list, each sending the query map as URL parameters.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface RankingV2Service {
    @GET("apif/item/rank/category")
    Observable<ResponseBody> getCategory(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);

    @GET("apif/item/rank/itemList")
    Observable<ResponseBody> getItemList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);
}
