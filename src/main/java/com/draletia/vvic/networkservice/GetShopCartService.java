/*
 * Two cart endpoints: the cart list is posted as a form, and a recommendation list is posted as
 * JSON.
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

public interface GetShopCartService {
    @FormUrlEncoded
    @POST("v1/cart/list")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @FieldMap Map<String, String> params);

    /**
     * The static header sets the content type of the posted RequestBody.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/cart/list/recommend")
    Observable<ResponseBody> getRecommendAdList(@HeaderMap Map<String, String> headers,
                           @Body RequestBody params);
}
