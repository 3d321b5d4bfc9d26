/*
 * Requests an image-upload token with a GET to v1/img-upload-token, taking the query parameters
 * from the map named list.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * 获取图片上传token
 */
public interface GetAliCloudTokenService {
  @GET("v1/img-upload-token")
  Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> list);
}
