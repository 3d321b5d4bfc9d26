/*
 * Reads the list of order cancellation reasons with a GET whose parameters, from the map named
 * field, go into the query string.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * 获取取消订单原因
 */
public interface GetCancelOrderReasonService {
  @GET("v1/order-cancel-reasons")
  Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> field);
}
