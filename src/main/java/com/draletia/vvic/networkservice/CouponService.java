package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 优惠券接口
 */
public interface CouponService {
  /**
   * 获取新用户还有多少可用优惠券
   */
  @POST("coupon/unusedCouponInfo")
  @Headers("Content-Type: application/json")
  Observable<ResponseBody> getNewUserCoupon(@HeaderMap Map<String, String> headerMap);

}
