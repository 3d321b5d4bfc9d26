/*
 * Declares one Retrofit call that form-posts fields to v1/trade/item/cate and returns the reply
 * body unparsed.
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
 * @description 获取类目列表
 */
public interface SAASGetProductCategoryService {
    /**
     * Retrofit throws on a null key or value in fields or headerMap.
     */
    @POST("v1/trade/item/cate")
    @FormUrlEncoded
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> fields);
}
