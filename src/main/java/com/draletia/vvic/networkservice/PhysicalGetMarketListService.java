/*
 * Declares the Retrofit endpoints for choosing a physical market location and claiming a supplier
 * entry. Six GET lookups cover districts, markets, floor areas, business zones and stall numbers,
 * and two JSON POSTs cover the claim and the match list. Every call returns a cold RxJava
 * Observable of the raw ResponseBody, so no request is sent until subscription and the caller must
 * parse the body itself.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.req.SupplierMatchListReqEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PhysicalGetMarketListService {

    /**
     * Each entry of the query map becomes a URL query parameter, and Retrofit rejects a null key
     * or value. A GET carries no body, so this Content-Type travels only as a plain header.
     */
    @Headers("Content-Type: application/json")
    @GET("api/supplier/address/v1/businessZone/list")
    Observable<ResponseBody> getBusinessZoneList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body );

    @Headers("Content-Type: application/json")
    @GET("api/supplier/address/v1/shopNum/list")
    Observable<ResponseBody> getStallNumList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body );

    @Headers("Content-Type: application/json")
    @GET("api/supplier/address/v1/shopNum/list4Part")
    Observable<ResponseBody> getPartStallNumList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body );

    @Headers("Content-Type: application/json")
    @GET("api/supplier/address/v1/floorArea/list")
    Observable<ResponseBody> getMarketFloorList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body );

    @Headers("Content-Type: application/json")
    @GET("api/supplier/address/v1/market/list")
    Observable<ResponseBody> getMarketList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body );

    @Headers("Content-Type: application/json")
    @GET("api/supplier/address/v1/district/list")
    Observable<ResponseBody> getDistrictList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body );

    /**
     * The RequestBody is sent as given, so the caller builds the JSON, and the annotated
     * Content-Type is used for it.
     */
    @Headers("Content-Type: application/json")
    @POST("api/seller/join/v1/claim")
    Observable<ResponseBody> supplierClaim(@HeaderMap Map<String, String> headers,
                                   @Body RequestBody body );

    /**
     * This one takes a typed entity, which the Retrofit converter turns into the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/seller/join/v1/match/list")
    Observable<ResponseBody> getSupplierMatchList(@HeaderMap Map<String, String> headers,
                                     @Body SupplierMatchListReqEntity body );

}
