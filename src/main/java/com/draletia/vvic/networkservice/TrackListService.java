/*
 * Single JSON POST to v1/express/getLogisticsTrackList that sends caller headers and a prebuilt
 * RequestBody and returns the raw ResponseBody as an Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TrackListService {

    @POST("v1/express/getLogisticsTrackList")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getTrackList(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
