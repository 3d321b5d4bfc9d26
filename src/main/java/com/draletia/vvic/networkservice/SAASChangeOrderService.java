/*
 * Declares one Retrofit call that form-posts fields to v1/trade/order/update, with headers taken
 * from the caller's map.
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
 * @description 修改订单
 */
public interface SAASChangeOrderService {
    /**
     * Retrofit rejects a null key or value in either map.
     */
    @POST("v1/trade/order/update")
    @FormUrlEncoded
    Observable<ResponseBody> update(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> fields);
}
