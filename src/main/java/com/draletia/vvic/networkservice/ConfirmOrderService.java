/*
 * Confirms receipt of goods by posting a url-encoded form to v1/user/confirm_goods; the request is
 * sent only once the returned Observable is subscribed.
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
 * 确认收货
 */
public interface ConfirmOrderService {
	@FormUrlEncoded
	@POST("v1/user/confirm_goods")
	Observable<ResponseBody> set(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> map);
}
