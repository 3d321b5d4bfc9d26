/*
 * Declares shop-side endpoints: home data under v1 and v2 paths, consultation reminders, ad
 * account and trial info, workbench and acquisition data, return-rule saving, credit data,
 * supplier centre info and marking messages read. Reads are GETs, and the two JSON posts send a
 * prebuilt RequestBody. Paths sit under several prefixes, all resolved against the base URL of the
 * Retrofit instance that builds this interface.
 */
package com.draletia.vvic.networkservice;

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

public interface GetShopMainInfoService {
    @GET("apic/user/auth/shop/v1/getShopHomeInfoData")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @QueryMap Map<String, String> params);

    @Headers("Content-Type: application/json")
    @POST("apic/user/auth/shop/v1/consult")
    Observable<ResponseBody> consultRemind(@HeaderMap Map<String, String> headers,
                           @Body RequestBody params);

    /**
     * Headers-only GET, like getTryOutInfo.
     */
    @GET("ad/account/info")
    Observable<ResponseBody> getCpcAccInfo(@HeaderMap Map<String, String> headers);

    @GET("apic/member/tryOutInfo")
    Observable<ResponseBody> getTryOutInfo(@HeaderMap Map<String, String> headers);

    @GET("shopc/workbench")
    Observable<ResponseBody> getShopWorkbench(@HeaderMap Map<String, String> headers,@QueryMap Map<String, String> params);

    @GET("shopc/acquisition")
    Observable<ResponseBody> getShopCustom(@HeaderMap Map<String, String> headers,@QueryMap Map<String, String> params);

    /**
     * The rule goes as a JSON POST, and the static header sets the content type of the body.
     */
    @Headers("Content-Type: application/json")
    @POST("shop/setting/saveShopReturnRule")
    Observable<ResponseBody> setRefundRule(@HeaderMap Map<String, String> headers,
                                     @Body RequestBody params);

    /**
     * Uses the v2 home data path; get keeps the v1 path, so both stay callable.
     */
    @GET("apic/user/auth/shop/v2/shopHomeInfoDataV2")
    Observable<ResponseBody> getNewData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("apic/data/credit/query")
    Observable<ResponseBody> getStallInfoData(@HeaderMap Map<String, String> headers,@QueryMap Map<String, String> params);

    @GET("api/seller/home/v1/info")
    Observable<ResponseBody> getSupplierShopCenterInfo(@HeaderMap Map<String, String> headers,@QueryMap Map<String, String> params);

    /**
     * A GET that reports a read. Because the Observable is cold, the request fires only when
     * subscribed, and again on each new subscription.
     */
    @GET("v1/shopcenter/message/read")
    Observable<ResponseBody> uploadReadMessage(@HeaderMap Map<String, String> headers,@QueryMap Map<String,String> params);
}
