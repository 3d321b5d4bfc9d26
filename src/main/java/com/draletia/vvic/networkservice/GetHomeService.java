/*
 * Gathers the home-screen requests; each returns the raw body as an Observable, so nothing is sent
 * until subscription and parsing is left to the caller. Methods that take only a header map send
 * no query parameters.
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

public interface GetHomeService {

    @GET("apif/v1/index")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    /**
     * Has the same signature as get but a different path, so each call site must choose the one
     * whose response shape it parses.
     */
    @GET("apif/index/screen")
    Observable<ResponseBody> getHomeMainData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    /**
     * This POST has no body parameter, so the request carries no content despite the fixed JSON
     * Content-Type; only the headers go with it.
     */
    @POST("apic/citymarket/distribute-support-list")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getDistributeMarkets(@HeaderMap Map<String, String> headers);

    @GET("v1/index/message/bottom/shopMember")
    Observable<ResponseBody> getMemberExpireMessage(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    /**
     * Has the same shape as getMemberExpireMessage; only the path differs.
     */
    @GET("v1/index/message/bottom")
    Observable<ResponseBody> getBottomMsg(@HeaderMap Map<String, String> headers,  @QueryMap Map<String, String> data);

    /**
     * Takes headers only, so no query parameters are appended.
     */
    @GET("douyin/auditInfo/isAuthInfoNeeded")
    Observable<ResponseBody> isAuthInfoNeeded(@HeaderMap Map<String, String> headers);

    @GET("apif/index/pick/cityMarket")
    Observable<ResponseBody> getPickCityMarkets(@HeaderMap Map<String, String> headers);

    @GET("apif/index/national/itemList")
    Observable<ResponseBody> getNationalProducts(@HeaderMap Map<String, String> headers,  @QueryMap Map<String, String> data);

    @GET("apif/index/newUser/promotion/popup")
    Observable<ResponseBody> getHomePromotionPopup(@HeaderMap Map<String, String> headers);

    /**
     * Retrofit ignores annotation order; the caller's body is sent as built, under the fixed JSON
     * Content-Type header.
     */
    @Headers({"Content-Type: application/json"})
    @POST("apic/broadcast/click")
    Observable<ResponseBody> broadcastClick(@HeaderMap Map<String, String> headers, @Body RequestBody body);

}
