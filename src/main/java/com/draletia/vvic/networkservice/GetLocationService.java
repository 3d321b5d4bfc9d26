/*
 * Defines one GET endpoint; header and query map entries are attached per call, and the unparsed
 * body is emitted on subscription.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetLocationService {

    @GET("apif/v1/cityMarket")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,@QueryMap Map<String, String> data);
}
