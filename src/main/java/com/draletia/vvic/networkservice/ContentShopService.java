package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * 店铺相关接口
 */
public interface ContentShopService {

	/**
	 * 提醒店铺开通会员
	 */
	@GET("v1/shop/vas/member/remind")
	Observable<ResponseBody> remindShopOpenVip(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> map);
}
