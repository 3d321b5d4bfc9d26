/*
 * Declares Retrofit endpoints for refund records: a form-encoded list query, two JSON posts for
 * no-reason refund quota actions, and a headers-only GET for the monthly quota. Each call returns
 * a cold Observable of the raw body, so nothing is sent until subscription and callers parse the
 * response themselves.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GetReturnRecordService {
    /**
     * The params go into a form body rather than the query string, and Retrofit rejects a null
     * headers or params map.
     */
    @FormUrlEncoded
    @POST("v1/refund/list")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @FieldMap Map<String, String> params);

    /**
     * The static header sets the content type that the posted RequestBody is sent with.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/refund/refundWithoutReason")
    Observable<ResponseBody> submitRefundQuota(@HeaderMap Map<String, String> headers,
                              @Body RequestBody params);


    @Headers("Content-Type: application/json")
    @POST("v1/refund/refundWithoutReasonPop")
    Observable<ResponseBody> getRefundQuotaInfo(@HeaderMap Map<String, String> headers,
                                          @Body RequestBody params);

    /**
     * Only headers are sent, with no query or body.
     */
    @GET("v1/refund/queryRefundWithoutReasonQuota")
    Observable<ResponseBody> getMonthQuotaInfo(@HeaderMap Map<String, String> headers);
}
