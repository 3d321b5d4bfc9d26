/*
 * Declares one Retrofit POST for the stall join information; with no body parameter, Retrofit
 * posts an empty body and only the headers identify the caller.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PhysicalStallEnterService {

    @Headers("Content-Type: application/json")
    @POST("api/seller/join/v1/info")
    Observable<ResponseBody> getShopStallJoinInfo(@HeaderMap Map<String, String> headers);

}
