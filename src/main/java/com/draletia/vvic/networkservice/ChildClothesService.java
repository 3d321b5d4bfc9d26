package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * 童装市场接口
 */
public interface ChildClothesService {
  /**
   * 童装市场地址
   */
  @GET("apif/children/market")
  @Headers("Content-Type: application/json")
  Observable<ResponseBody> getChildMarket(@HeaderMap Map<String, String> map);

  /**
   * 商品分类类别
   */
  @GET("apif/children/category")
  @Headers("Content-Type: application/json")
  Observable<ResponseBody> getChildCategory(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

  /**
   * 童装商品列表
   */
  @GET("apif/children/item/list")
  @Headers("Content-Type: application/json")
  Observable<ResponseBody> getChildClothes(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
}
