/*
 * Defines one POST endpoint that sends a caller-built RequestBody under a fixed JSON Content-Type
 * header and emits the unparsed response.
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

public interface GetDFSupportService {

    @POST("order/df/support")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getDFSupport(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
