/*
 * Declares one Retrofit POST that sends a caller-built JSON RequestBody to the item report path
 * and returns the raw ResponseBody, sending once per subscription.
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

public interface ReportService {
    @Headers("Content-Type: application/json")
    @POST("fake/itemReport")
    Observable<ResponseBody> itemReport(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
