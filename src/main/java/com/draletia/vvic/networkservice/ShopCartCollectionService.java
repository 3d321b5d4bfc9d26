package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 移动购物车商品
 */
public interface ShopCartCollectionService {
    //移动购物车商品
    @POST("v1/cart/move")
    @FormUrlEncoded
    Observable<ResponseBody> move(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> fields);
}
