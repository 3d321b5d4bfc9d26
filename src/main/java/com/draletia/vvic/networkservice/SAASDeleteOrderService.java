/*
 * Declares one Retrofit GET to v1/trade/order/delete, with its parameters in the query string
 * rather than a body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * @description 删除订单
 */
public interface SAASDeleteOrderService {
    /**
     * Entries of map are URL-encoded as query pairs.
     */
    @GET("v1/trade/order/delete")
    Observable<ResponseBody> delete(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> map);
}
