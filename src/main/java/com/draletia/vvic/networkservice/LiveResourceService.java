package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * l2:homepage:u直播资源相关接口*/
public interface LiveResourceService {

     //l2:homepage:u首页-直播-搜索
    @GET("apif/v1/live/search")
    Observable<ResponseBody> getSearchResult(
            @HeaderMap Map<String, String> headMap,
            @QueryMap Map<String, String> keyword
    );

    //l2:homepage:u首页-直播-搜索(v2)
    @GET("apif/v2/live/search")
    Observable<ResponseBody> getLiveResourceOptimal(
            @HeaderMap Map<String, String> headMap,
            @QueryMap Map<String, String> keyword
    );

    //l2:homepage:u直播资源列表接口-爆款
    @GET("apif/v1/live/explosive")
    Observable<ResponseBody> getHotList(
            @HeaderMap Map<String, String> headMap,
            @QueryMap Map<String, String> searchData
    );

    //l2:homepage:u直播资源列表接口-选品
    @GET("apif/v1/live/buyer")
    Observable<ResponseBody> getHandPick(
            @HeaderMap Map<String, String> headMap,
            @QueryMap Map<String, String> searchData
    );
}
