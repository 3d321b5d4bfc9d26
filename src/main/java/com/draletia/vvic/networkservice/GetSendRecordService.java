/*
 * Covers sending goods back: listing past send-backs, loading items and edit data for one,
 * submitting or cancelling it, and recalculating express options for chosen items. Submission
 * takes a typed entity, while the other posts take a prebuilt RequestBody. With the RxJava
 * adapter, a non-2xx reply reaches subscribers as an HttpException error, not as a body.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.req.SubmitSendBackRequestEntity;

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

public interface GetSendRecordService {
    @GET("v1/send-back/list")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @QueryMap Map<String, String> params);

    /**
     * The entity is not a RequestBody, so the Retrofit instance needs a converter that can
     * serialize it. Without one, Retrofit fails when it creates this method's call.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/refund/sendBack/submit")
    Observable<ResponseBody> submitShopSend(@HeaderMap Map<String, String> headers,
                           @Body SubmitSendBackRequestEntity entity);

    /**
     * The map is named entity but is sent as query params, not as a body.
     */
    @GET("v1/refund/sendBackList")
    Observable<ResponseBody> getSendBackGoodsList(@HeaderMap Map<String, String> headers,
                                    @QueryMap Map<String, String> entity);

    @GET("v1/refund/sendBackEdit")
    Observable<ResponseBody> getSendBackInfo(@HeaderMap Map<String, String> headers,
                                          @QueryMap Map<String, String> entity);

    @Headers("Content-Type: application/json")
    @POST("v1/refund/sendBack/cancel")
    Observable<ResponseBody> cancelReturn(@HeaderMap Map<String, String> headers,
                                          @Body RequestBody entity);

    /**
     * Posted as JSON like cancelReturn, with the static header setting the body's content type.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/express/recalcByItems")
    Observable<ResponseBody> getExpressListAndAmount(@HeaderMap Map<String, String> headers,
                                    @Body RequestBody entity);
}
