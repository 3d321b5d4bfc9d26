package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * l2: order:u 我的订单--->订单与包裹详情
 */
public interface MyOrderPhysicalService {

    /**
     * l2: order:u 我的订单--->包裹详情
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/getPackageDetail")
    Observable<ResponseBody> getPackageDetail(
            @HeaderMap Map<String, String> headerMap,
            @Body RequestBody body
    );

    /**
     * l2:order:获取代发包裹详情*/
    @Headers({"Content-Type: application/json"})
    @POST("v2/order/getPackageDetails")
    Observable<ResponseBody> getDaifaPackageDetail(
            @HeaderMap Map<String, String> headerMap,
            @Body RequestBody body
    );


    /*l2:说明:订单详情: u*/
    @Headers({"Content-Type: application/json"})
    @POST("order/getOrderDetails")
    Observable<ResponseBody> getOrderDetails(
            @HeaderMap Map<String, String> headerMap,
            @Body RequestBody body
    );

}
