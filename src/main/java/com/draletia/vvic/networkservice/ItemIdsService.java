/*
 * Retrofit POST for the item-id endpoint; the caller builds the JSON RequestBody itself, and the
 * declared Content-Type header marks it as JSON.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 按商品 id 列表上报/查询，JSON 体 {"itemIds":[...]}
 */
public interface ItemIdsService {
    @Headers("Content-Type: application/json")
    @POST("apif/v1/item/ids")
    Observable<ResponseBody> post(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
