/*
 * Declares a single Retrofit call that POSTs its fields form-encoded to
 * v1/trade/item/set-level-price.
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
 * @description 修改产品价格
 */
public interface SAASChangeProductPriceService {
    /**
     * The raw ResponseBody is not converted, so the subscriber must parse it and close it.
     */
    @POST("v1/trade/item/set-level-price")
    @FormUrlEncoded
    Observable<ResponseBody> change(@HeaderMap Map<String,String> headerMap, @FieldMap Map<String,String> fields);
}
