/*
 * Declares one Retrofit GET to v2/trade/order/details, with its parameters sent in the query
 * string.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * @description 查询单条订单
 */
public interface SAASQueryOrderService {
    /**
     * No body is sent, and the entries of fields become query pairs.
     */
    @GET("v2/trade/order/details")
    Observable<ResponseBody> get(@HeaderMap Map<String,String> headerMap,@QueryMap Map<String,String> fields);
}
