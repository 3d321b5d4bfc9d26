/*
 * Loads product categories with a GET to apif/v1/category, passing on the caller's headers and
 * query parameters.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * 获取商品类目
 */
public interface GetCategoryService {
  @GET("apif/v1/category")
  Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
}
