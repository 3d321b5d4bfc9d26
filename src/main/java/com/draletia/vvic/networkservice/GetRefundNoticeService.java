/*
 * Retrofit GET for the refund notice, passing the caller's headers and query parameters through
 * and returning the raw response body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetRefundNoticeService {
    @GET("v1/refundNotice")
    Observable<ResponseBody> get(@HeaderMap Map<String,String> headers,@QueryMap Map<String,String> params);
}
