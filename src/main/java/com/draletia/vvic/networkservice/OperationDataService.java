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
 * l2:admin:u运营管理相关接口api
 */
public interface OperationDataService {

    /**
     * l2:admin:u获取资源列表
     */
    @Headers({"Content-Type: application/json"})
    @POST("apic/promote/v1/getResources")
    Observable<ResponseBody> getOperationData(
            @HeaderMap Map<String, String> headMap,
            @Body RequestBody body
    );

}
