/*
 * Fetches the first-order guide with a GET whose query parameters come from params and whose
 * headers come from map.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * 首单指引
 */
public interface FirstOrderGuideService {
  @GET("v1/listGuide")
  Observable<ResponseBody> getFirstOrderGuide(@HeaderMap Map<String, String> map, @QueryMap Map<String, String> params);
}
