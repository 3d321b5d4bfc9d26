/*
 * Single JSON POST to entityHome/hot/v1 that sends a caller-built RequestBody with the given
 * headers and emits the raw ResponseBody as an Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SupplierService {

    @POST("entityHome/hot/v1")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getSupplierList(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
