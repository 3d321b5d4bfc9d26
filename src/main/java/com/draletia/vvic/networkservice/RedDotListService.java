/*
 * Declares one Retrofit POST that sends a RedDotListRequestEntity as JSON for the red-dot list.
 * The leading slash makes the path resolve from the host root, ignoring any path in the base URL.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.req.RedDotListRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RedDotListService {
    @Headers("Content-Type: application/json")
    @POST("/red-dot/list")
    Observable<ResponseBody> getRedDotList(@HeaderMap Map<String, String> headers, @Body RedDotListRequestEntity body );
}
