/*
 * Declares one Retrofit GET to v1/msgcenter/read, with its parameters in the query string.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * @description 设置所有消息为已读
 */
public interface SetMessageAllReadService {
    /**
     * An empty map sends the bare path with no query.
     */
    @GET("v1/msgcenter/read")
    Observable<ResponseBody> set(@HeaderMap Map<String, String> headerMap,@QueryMap Map<String, String> map);
}
