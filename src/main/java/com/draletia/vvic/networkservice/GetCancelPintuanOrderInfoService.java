/*
 * Fetches cancellation info for a Pintuan order by posting a CancelPintuanOrderInfoRequestEntity,
 * which the Retrofit instance's converter serializes into the JSON body.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.req.CancelPintuanOrderInfoRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 获取拼团订单取消信息
 */
public interface GetCancelPintuanOrderInfoService {
  @Headers("Content-Type: application/json")
  @POST("order/refund/view")
  Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @Body CancelPintuanOrderInfoRequestEntity body);
}
