/*
 * Declares a single Retrofit call that POSTs form-encoded fields to
 * v1/trade/item/set-sku-level-price.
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
 * @description 修改产品的sku价格
 */
public interface SAASChangeSkuPriceService {
    /**
     * Each subscription to the returned Observable issues a fresh HTTP request.
     */
    @POST("v1/trade/item/set-sku-level-price")
    @FormUrlEncoded
    Observable<ResponseBody> change(@HeaderMap Map<String,String> headerMap, @FieldMap Map<String,String> fields);
}
