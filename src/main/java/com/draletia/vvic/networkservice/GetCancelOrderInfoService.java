/*
 * Loads the cancellation details of an order by posting url-encoded fields to
 * v1/order-cancel-detail; the request starts only on subscription.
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
 * 获取取消订单信息
 */
public interface GetCancelOrderInfoService {
  @FormUrlEncoded
  @POST("v1/order-cancel-detail")
  Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> list);
}
