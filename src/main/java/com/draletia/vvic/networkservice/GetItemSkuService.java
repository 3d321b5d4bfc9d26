/*
 * Declares two versions of one lookup: v1 posts its map as form fields, and v2 sends its map as
 * query parameters.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface GetItemSkuService {

    @FormUrlEncoded
    @POST("v1/item-sku")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> data);


    /**
     * Switching from get to getV2 moves the parameters from the form body to the query string,
     * though the caller's map keeps the same type.
     */
    @GET("v2/item-sku")
    Observable<ResponseBody> getV2(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);
}
