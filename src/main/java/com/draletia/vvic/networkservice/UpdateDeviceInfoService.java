/*
 * Makes a GET to v1/device-info, so the params are sent as URL query parameters and the raw
 * ResponseBody is emitted as an Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface UpdateDeviceInfoService {

    @GET("v1/device-info")
    Observable<ResponseBody> update(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);
}
