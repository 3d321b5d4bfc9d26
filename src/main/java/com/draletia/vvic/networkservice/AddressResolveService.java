/*
 * Declares one Retrofit call that posts a caller-built JSON body to the address resolve path and
 * returns the raw reply.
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

/**
 * 地址解析
 */
public interface AddressResolveService {

    /**
     * Parsing the reply is left to the caller.
     */
    @POST("address/resolve")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> addressResolve(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
}
