/*
 * Manages shipping-fee templates: a query by URL parameters, then set-default, detail and delete
 * calls that each post a caller-built RequestBody.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 运费模板
 */
public interface FeeTemplateService {
  @POST("api/shop/ds/feeTemplate/query")
  Observable<ResponseBody> getfeeTemplate(@HeaderMap Map<String,String> map,@QueryMap Map<String,String> params);
  /**
   * No Content-Type is declared here, so the body goes out with the media type it was created
   * with.
   */
  @POST("api/shop/ds/feeTemplate/setDefault")
  Observable<ResponseBody> setDefaultTemplate(@HeaderMap Map<String,String> map,@Body RequestBody body);
  @POST("api/shop/ds/feeTemplate/queryDetail")
  Observable<ResponseBody> getFeeTemplateDetail(@HeaderMap Map<String,String> map,@Body RequestBody body);
  @POST("api/shop/ds/feeTemplate/delete")
  Observable<ResponseBody> deleteTemplate(@HeaderMap Map<String,String> map,@Body RequestBody body);
}
