/*
 * Deletes a receipt address by posting url-encoded fields; nothing is sent until the Observable is
 * subscribed, and the response body stays unparsed.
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
 * 删除收货地址接口
 */
public interface DeleteReceiptAddressService {
  @FormUrlEncoded
  @POST("v1/address-delete")
  Observable<ResponseBody> delete(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> field);
}
