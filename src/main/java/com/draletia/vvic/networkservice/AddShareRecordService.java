/*
 * Declares one Retrofit call that records a share by posting a caller-built JSON body with the
 * given headers, returning the raw response.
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

public interface AddShareRecordService {

    @Headers({"Content-Type: application/json"})
    @POST("share/add")
    Observable<ResponseBody> add(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
