/*
 * Declares one Retrofit call that form-posts fields to v1/trade/item/customer-sku-level-price and
 * returns the unparsed body.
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
 * @description 查询产品的sku多级价格
 */
public interface SAASSelectProductSkuService {
    /**
     * The subscriber must read the ResponseBody and then close it.
     */
    @POST("v1/trade/item/customer-sku-level-price")
    @FormUrlEncoded
    Observable<ResponseBody> get(@HeaderMap Map<String,String> headerMap, @FieldMap Map<String,String> fields);
}
