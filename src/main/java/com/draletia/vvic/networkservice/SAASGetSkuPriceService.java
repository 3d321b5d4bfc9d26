/*
 * Declares one Retrofit call that form-posts the entries of map to v1/trade/item/sku-level-price.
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
 * @description 获取产品sku多级价格
 */
public interface SAASGetSkuPriceService {
    /**
     * An HTTP error status surfaces as onError, not as a body.
     */
    @POST("v1/trade/item/sku-level-price")
    @FormUrlEncoded
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> map);
}
