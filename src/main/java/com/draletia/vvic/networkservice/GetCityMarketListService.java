/*
 * Lists city markets for the cart with a GET to v1/cart/citymarket-list, with the headers and
 * query map supplied by the caller.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * 获取购物车城市市场列表
 */
public interface GetCityMarketListService {
  @GET("v1/cart/citymarket-list")
  Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> list);
}
