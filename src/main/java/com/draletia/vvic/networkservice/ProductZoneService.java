/*
 * Declares two Retrofit GETs for an activity product zone: one reads the banner configuration and
 * the other the item list. Both pass query map entries as URL parameters.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface ProductZoneService {
    @GET("apif/activity/config")
    Observable<ResponseBody> getProductZoneBanner(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);

    @GET("apif/activity/item/list")
    Observable<ResponseBody> getProductZoneList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);
}
