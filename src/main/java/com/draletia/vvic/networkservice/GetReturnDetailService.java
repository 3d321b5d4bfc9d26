/*
 * Retrofit endpoints for a refund: two GETs load the refund detail and the return-failure photos,
 * and a JSON POST cancels failure labels.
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

public interface GetReturnDetailService {
    @GET("v1/user/order_refund_detail")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("v1/refund/return-fail-photos")
    Observable<ResponseBody> getReturnFailPhotos(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Only this call sends a body, and the static JSON header overrides the RequestBody's own
     * media type.
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/refund/cancel_fail_labels")
    Observable<ResponseBody> cancelFailLabels(@HeaderMap Map<String, String> headers, @Body RequestBody body);

}
