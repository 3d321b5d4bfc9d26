package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.i0_2;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * All four calls are GETs whose parameters come from the caller's map. Retrofit rejects a null
 * map, key or value, and an empty map sends no query string.
 */
public interface SpellGroupService {

    /**
     * 融合页--获取主题信息
     * @param map map
     * @return i0_2<ResponseBody> i0_2
     */
    @GET("merge/pageSubject")
    i0_2<ResponseBody> pageSubject(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 融合页--获取主题下的商品列表
     * @param map map
     * @return i0_2<ResponseBody> i0_2
     */
    @GET("merge/pageItemBySubjectId")
    i0_2<ResponseBody> pageItemBySubjectId(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 首页
     */
    @GET("merge/index")
    i0_2<ResponseBody> mergeIndex(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 获取传统列表页商品
     */
    @GET("v1/tradition/pageItem")
    i0_2<ResponseBody> getTraditionPageData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

}
