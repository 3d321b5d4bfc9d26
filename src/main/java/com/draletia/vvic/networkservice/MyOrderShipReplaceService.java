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
 * l2: order:u 我的订单--->店铺订单详情
 */
public interface MyOrderShipReplaceService {

    /*l2:order:u 订单详情*/
    @Headers({"Content-Type: application/json"})
    @POST("v1/order/getShopOrderDetail4User")
    Observable<ResponseBody> getOrderDetails(
            @HeaderMap Map<String, String> headerMap,
            @Body RequestBody body
    );

}
