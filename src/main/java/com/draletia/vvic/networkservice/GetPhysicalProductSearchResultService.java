/*
 * Retrofit JSON POSTs for item search and supplier search; callers build the RequestBody
 * themselves and parse the raw response body that is emitted.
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

public interface GetPhysicalProductSearchResultService {
    @Headers({"Content-Type: application/json"})
    @POST("merge/itemSearch")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Uses the same JSON body convention as get, but targets the supplier search path.
     */
    @Headers({"Content-Type: application/json"})
    @POST("supplier/search")
    Observable<ResponseBody> supplierSearch(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
