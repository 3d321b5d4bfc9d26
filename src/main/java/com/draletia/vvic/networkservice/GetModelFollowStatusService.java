/*
 * Retrofit JSON POST asking whether a model is followed; the request entity is serialized by the
 * Retrofit instance's converter, and the raw response body is returned unparsed.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.req.ModelGetFollowStatusRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 是否关注该模特
 */
public interface GetModelFollowStatusService {
    /**
     * The leading slash makes this path resolve from the host root, so any path segment in the
     * base URL is dropped.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/model/concernInfo")
    Observable<ResponseBody> getModelFollowStatus(@HeaderMap Map<String, String> header, @Body ModelGetFollowStatusRequestEntity requestEntity);
}
