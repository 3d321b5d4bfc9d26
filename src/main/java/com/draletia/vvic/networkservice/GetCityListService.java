/*
 * Lists city markets with a GET to apif/v1/cityMarketList, taking the query parameters from the
 * map named list.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * 城市市场列表
 */
public interface GetCityListService {
  @GET("apif/v1/cityMarketList")
  Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> list);
}
