/*
 * Follows a model by posting a ModelFollowRequestEntity as JSON.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.req.ModelFollowRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 关注模特
 */
public interface FollowModelService {
  /**
   * The leading slash makes Retrofit resolve the path from the host root, dropping any path
   * segment of the base URL.
   */
  @Headers("Content-Type: application/json")
  @POST("/model/concern")
  Observable<ResponseBody> follow(@HeaderMap Map<String, String> headers, @Body ModelFollowRequestEntity body);
}
