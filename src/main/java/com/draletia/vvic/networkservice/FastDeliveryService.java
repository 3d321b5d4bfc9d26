/*
 * Fetches fast-delivery data: categories, new items and search results. Each call takes caller
 * headers and returns the raw response body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 获取极速发货数据
 */
public interface FastDeliveryService {
  /**
   * This is a POST whose parameters travel in the query string, not in a body.
   */
  @POST("v1/lightning/category")
  Observable<ResponseBody> category(@HeaderMap Map<String, String> map, @QueryMap Map<String, String> map1);
  @Headers("Content-Type: application/json")
  @POST("v1/lightning/newItem")
  Observable<ResponseBody> newItem(@HeaderMap Map<String, String> map, @Body RequestBody body);
  @GET("v1/lightning/search")
  Observable<ResponseBody> search(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
}
