/*
 * Fetches area data by POSTing url-encoded form fields rather than a GET query, and returns the
 * unparsed response body.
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
 * 地区接口
 */
public interface GetAreaService {
  @FormUrlEncoded
  @POST("v1/area")
  Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> field);
}
