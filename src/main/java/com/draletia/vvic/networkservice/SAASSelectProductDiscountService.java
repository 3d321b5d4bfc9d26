/*
 * Declares one Retrofit call that form-posts the entries of map to
 * v1/trade/item/artno-item-level-fee.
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
 * @description 查询货号折扣
 */
public interface SAASSelectProductDiscountService {
    /**
     * A null key or value in either map makes Retrofit throw.
     */
    @POST("v1/trade/item/artno-item-level-fee")
    @FormUrlEncoded
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> map);
}
