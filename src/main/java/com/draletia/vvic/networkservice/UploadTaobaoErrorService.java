/*
 * Single JSON POST to the v1 itemupload error endpoint, sending caller headers and a prebuilt
 * RequestBody and emitting the raw ResponseBody as an Observable.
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

public interface UploadTaobaoErrorService {

    @POST("v1/itemupload/taobao/error")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> uploadTaobaoError(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
