/*
 * Declares one Retrofit call that POSTs a caller-built body labelled JSON to apif/index/pick.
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

public interface SelectedProductsService {
    /**
     * The fixed header overrides requestBody's own media type.
     */
    @POST("apif/index/pick")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getPickProducts(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);
}
