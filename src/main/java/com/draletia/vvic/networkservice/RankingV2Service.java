package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.i0_2;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * Both GETs send the body map as query parameters; null keys or values throw.
 */
public interface RankingV2Service {
    @GET("apif/item/rank/category")
    i0_2<ResponseBody> getCategory(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);

    @GET("apif/item/rank/itemList")
    i0_2<ResponseBody> getItemList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);
}
