/*
 * Retrofit endpoints for the user's address list: one posts form fields to the older path, and one
 * posts a JSON body to the new path.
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

public interface GetReceiptAddressListService
{
    @FormUrlEncoded
    @POST("v1/user-address-list")
    Observable<ResponseBody> get(@HeaderMap Map<String,String> headers,@FieldMap Map<String,String> params);

    /**
     * The static JSON Content-Type overrides whatever media type the passed RequestBody carries.
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/new-user-address-list")
    Observable<ResponseBody> getAddressList(@HeaderMap Map<String,String> headers,@Body RequestBody body);
}
