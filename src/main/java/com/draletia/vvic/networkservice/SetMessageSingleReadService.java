/*
 * Declares one Retrofit GET to v1/msgcenter/message/read, with its parameters URL-encoded into the
 * query string.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * @description 设置指定消息为已读
 */
public interface SetMessageSingleReadService {
    /**
     * Nothing is sent until the Observable is subscribed.
     */
    @GET("v1/msgcenter/message/read")
    Observable<ResponseBody> set(@HeaderMap Map<String, String> headerMap,@QueryMap Map<String, String> map);
}
