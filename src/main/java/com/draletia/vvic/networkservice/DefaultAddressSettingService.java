/*
 * Marks a receipt address as the default by posting form fields to v1/address-set-default and
 * returns the unparsed response body as an Observable.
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
 * 设置默认收货地址
 */
public interface DefaultAddressSettingService {
  @FormUrlEncoded
  @POST("v1/address-set-default")
  Observable<ResponseBody> set(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);
}
