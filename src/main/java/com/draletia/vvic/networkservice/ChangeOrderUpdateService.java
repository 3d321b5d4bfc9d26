/*
 * Posts a changed order to the server as a url-encoded form and returns the raw response body as
 * an RxJava Observable.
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
 * 改单之后修改数据到服务器
 */
public interface ChangeOrderUpdateService {
  @FormUrlEncoded
  @POST("v1/order/update")
  Observable<ResponseBody> submit(
      @HeaderMap Map<String, String> headerMap,
      @FieldMap Map<String, String> fieldMap);
}
