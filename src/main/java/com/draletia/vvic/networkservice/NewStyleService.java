/*
 * Declares one Retrofit GET to apif/v1/newstyleDay that emits the unparsed response body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * Although the parameter is named pageSize, it is a full map, and every entry in it is sent as a
 * query parameter.
 */
public interface NewStyleService {
    // l2:m/homepage:u主页-新款上新

    @GET("apif/v1/newstyleDay")
    Observable<ResponseBody> get(
            @HeaderMap Map<String, String> map,
            @QueryMap Map<String, String> pageSize
            );
}
