/*
 * Reads credit-score filter options through two GET endpoints, a v1 path and a v2 path. Each takes
 * caller headers and query parameters that are appended to the URL.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * 信誉分接口
 */
public interface CreditGroupService {
  @GET("apif/credit/filters")
  Observable<ResponseBody> getCreditFilters(@HeaderMap Map<String, String> map, @QueryMap Map<String, String> params);

  @GET("apif/v2/credit/filters")
  Observable<ResponseBody> getCreditFiltersV2(@HeaderMap Map<String, String> map, @QueryMap Map<String, String> params);

}
