/*
 * Declares Retrofit calls that favorite items: a single item goes as a URL-encoded form, and
 * several at once go as a JSON body.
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
 * Retrofit rejects a null key or value in the header or field maps, so callers must leave such
 * entries out.
 */
public interface AddCollectionService {

    //收藏
    @FormUrlEncoded
    @POST("v1/favorite-item")
    Observable<ResponseBody> add(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> options);

    //批量收藏
    @Headers({"Content-Type: application/json"})
    @POST("v1/favorite-items")
    Observable<ResponseBody> addList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
}
