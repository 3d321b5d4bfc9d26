/*
 * Declares two versions of the same list request: the older one posts URL-encoded form fields, and
 * the newer one posts a caller-built JSON body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GetExpressOfShopCartService {

    @FormUrlEncoded
    @POST("v1/express-list")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> data);

    /**
     * Unlike get, this method does not form-encode a map; the caller serializes the parameters
     * into the RequestBody before calling.
     */
    @POST("v2/express-list")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getV2(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
