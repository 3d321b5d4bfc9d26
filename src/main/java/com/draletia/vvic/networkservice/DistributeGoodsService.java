package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.i0_2;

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
  i0_2<ResponseBody> hotSales(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

  /**
   * Every JSON call here replaces the body's own media type with application/json.
   */
  @Headers("Content-Type: application/json")
  @POST("entityHome/specialSales")
  i0_2<ResponseBody> specialSales(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

  /**
   * The path is spotExpress although the method is named quickSales.
   */
  @Headers("Content-Type: application/json")
  @POST("entityHome/spotExpress")
  i0_2<ResponseBody> quickSales(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

  /***每日必发***/
  @Headers("Content-Type: application/json")
  @POST("entityHome/dailyNewItem")
  i0_2<ResponseBody> dailyNewItem(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

  /****工厂直供***/
  @Headers("Content-Type: application/json")
  @POST("entity/supplierInfo")
  i0_2<ResponseBody> supplierInfo(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

  /**
   * Goes under entity/, not entityHome/, like supplierInfo above.
   */
  @Headers("Content-Type: application/json")
  @POST("entity/followNew")
  i0_2<ResponseBody> getFollowNew(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

  @Headers("Content-Type: application/json")
  @POST("entity/listItemByCategory")
  i0_2<ResponseBody> getGoodsByCategory(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

  /**
   * The only GET here: parameters travel in the query string and no body is sent.
   */
  @GET("entityHome/getMarketAndCategoryList")
  i0_2<ResponseBody> getMarketAndCategoryList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
}
