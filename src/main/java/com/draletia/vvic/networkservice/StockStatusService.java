/*
 * Retrofit endpoints for SKU stock status codes: batch reading and saving under
 * api/shop/ds/order/, a wait-confirm list and its save under apic/user/auth/shop/item/status/, and
 * a GET for deal order types. The four POSTs take a caller-built JSON RequestBody. All five
 * methods return the raw ResponseBody as an Observable for callers to parse.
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
 * 描述：库存状态码接口
 */
public interface StockStatusService {

    /**
     * 右侧列表
     */
    @POST("api/shop/ds/order/batchGetSkuStockStatus")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getSkuStockStatus(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 批量修改库存状态码
     */
    @POST("api/shop/ds/order/batchSaveSkuStockStatus")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> saveSkuStockStatus(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    /*
     * 左侧 POST
     * 获取库存状态列表
     */
    @POST("apic/user/auth/shop/item/status/waitConfirmList")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getWaitConfirmList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 批量修改库存状态码
     */
    @POST("apic/user/auth/shop/item/status/waitConfirmSave")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> saveConfirmList(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    /**
     * This is the only GET here, so its params map becomes URL query parameters rather than a JSON
     * body like the other calls.
     */
    @GET("apic/user/auth/shop/v1/getDealOrderTypeList")
    Observable<ResponseBody> getDealOrderTypeList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

}
