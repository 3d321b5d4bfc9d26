package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.i0_2;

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
 * Single add sends form fields, while addList sends a caller-built JSON body; the two endpoints
 * take different encodings.
 */
public interface AddCollectionService {

    //收藏
    @FormUrlEncoded
    @POST("v1/favorite-item")
    i0_2<ResponseBody> add(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> options);

    //批量收藏
    @Headers({"Content-Type: application/json"})
    @POST("v1/favorite-items")
    i0_2<ResponseBody> addList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
}
