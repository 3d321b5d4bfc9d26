/*
 * Declares a Retrofit GET to v1/itemupload/upload-check that emits the unparsed response body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface IsProductHadUploadService {

    /**
     * The parameter named fields is a query map, so its entries go into the URL.
     */
    @GET("v1/itemupload/upload-check")
    Observable<ResponseBody> is(
            @HeaderMap Map<String, String> headMap,
            @QueryMap Map<String, String> fields
    );

}
