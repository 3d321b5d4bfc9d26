/*
 * Declares the Retrofit call that removes cart entries by posting form fields that the caller
 * supplies, together with per-call headers.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit turns each params entry into one body field and rejects a null map, key or value.
 */
public interface ShopCartDeleteService {

    /**
     * 删除购物车
     */
    @FormUrlEncoded
    @POST("v1/cart/delete")
    Observable<ResponseBody> delete(@HeaderMap Map<String, String> requestHeaders,
                              @FieldMap Map<String, String> params);
}
