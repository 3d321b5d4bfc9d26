/*
 * Declares the Retrofit call that updates the cart in batch by posting a JSON body that the caller
 * builds.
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
 * The static Content-Type header replaces the RequestBody's own media type, and the body's bytes
 * are sent unchanged.
 */
public interface ShopCartUpdateService {

    /**
     * 批量更新购物车
     */
    @Headers("Content-Type: application/json")
    @POST("v1/cart/batch/update")
    Observable<ResponseBody> update(@HeaderMap Map<String, String> requestHeaders,
                              @Body RequestBody params);
}
