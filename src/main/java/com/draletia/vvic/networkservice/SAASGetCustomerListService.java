package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * @description 客户列表
 */
public interface SAASGetCustomerListService {
    /**
     * A map holds one value per key, so no field can be repeated through this call.
     */
    @POST("v1/trade/customer/list")
    @FormUrlEncoded
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> fields);

    /**
     * The same list, the query sent as a JSON body (currentPage and pageSize as numbers).
     */
    @POST("v1/trade/customer/list")
    Observable<ResponseBody> post(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);
}
