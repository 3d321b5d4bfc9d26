package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 裂变营销
 */
public interface FissionMarketingService {
  //获取裂变活动信息
  @GET("v1/integral/activity/get")
  Observable<ResponseBody> getFissionActivityInfo(@HeaderMap Map<String, String> headerMap);
  //获取积分商品列表
  @Headers("Content-Type: application/json")
  @POST("v1/integral/shop/product/list")
  Observable<ResponseBody> getFissionRewardList(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);
  //兑换礼品
  @Headers("Content-Type: application/json")
  @POST("v1/integral/goods/exchange")
  Observable<ResponseBody> getFissionRewardExchange(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);
  //获取积分奖励二维码
  @Headers("Content-Type: application/json")
  @POST("v1/integral/qrcode/get")
  Observable<ResponseBody> getFissionQRCode(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);
  //获取个人积分信息
  @Headers("Content-Type: application/json")
  @POST("v1/integral/user/bonus/get")
  Observable<ResponseBody> getFissionUserRewardInfo(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);
}
