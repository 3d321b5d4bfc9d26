/*
 * Retrofit contract for distribution listings. Hot, special and spot-express sales, daily new
 * items, supplier info, followed-new items and items by category are fetched by posting a
 * caller-built JSON RequestBody. The market and category list is a GET with query parameters. All
 * calls take a caller-supplied header map and return the raw response body.
 */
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
import retrofit2.http.QueryMap;

/**
 * 分销商品
 */
public interface DistributeGoodsService {
  /***自由分销**/
  @Headers("Content-Type: application/json")
  @POST("entityHome/hotSales")
  Observable<ResponseBody> hotSales(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

  @Headers("Content-Type: application/json")
  @POST("entityHome/specialSales")
  Observable<ResponseBody> specialSales(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

  /**
   * The method is named quickSales but posts to entityHome/spotExpress.
   */
  @Headers("Content-Type: application/json")
  @POST("entityHome/spotExpress")
  Observable<ResponseBody> quickSales(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

  /***每日必发***/
  @Headers("Content-Type: application/json")
  @POST("entityHome/dailyNewItem")
  Observable<ResponseBody> dailyNewItem(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

  /****工厂直供***/
  @Headers("Content-Type: application/json")
  @POST("entity/supplierInfo")
  Observable<ResponseBody> supplierInfo(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

  /**
   * Unlike the entityHome calls above, this endpoint and the next one sit under the entity path.
   */
  @Headers("Content-Type: application/json")
  @POST("entity/followNew")
  Observable<ResponseBody> getFollowNew(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

  @Headers("Content-Type: application/json")
  @POST("entity/listItemByCategory")
  Observable<ResponseBody> getGoodsByCategory(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

  /**
   * This is a GET with no body, so no JSON Content-Type header is declared; the filters go into
   * the query string.
   */
  @GET("entityHome/getMarketAndCategoryList")
  Observable<ResponseBody> getMarketAndCategoryList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
}
