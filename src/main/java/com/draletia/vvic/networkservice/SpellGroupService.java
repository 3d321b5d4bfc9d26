/*
 * Declares Retrofit GET endpoints under merge/ and v1/tradition/ that return raw response bodies
 * as RxJava Observables. Each call takes a header map and a query map, and their entries are sent
 * as request headers and URL query parameters.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * Replies are not parsed here. Callers get the undecoded ResponseBody and must read and close it
 * themselves, and nothing is sent until the Observable is subscribed.
 */
public interface SpellGroupService {

    /**
     * 融合页--获取主题信息
     * @param map map
     * @return Observable<ResponseBody> Observable
     */
    @GET("merge/pageSubject")
    Observable<ResponseBody> pageSubject(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 融合页--获取主题下的商品列表
     * @param map map
     * @return Observable<ResponseBody> Observable
     */
    @GET("merge/pageItemBySubjectId")
    Observable<ResponseBody> pageItemBySubjectId(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 首页
     */
    @GET("merge/index")
    Observable<ResponseBody> mergeIndex(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 获取传统列表页商品
     */
    @GET("v1/tradition/pageItem")
    Observable<ResponseBody> getTraditionPageData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

}
