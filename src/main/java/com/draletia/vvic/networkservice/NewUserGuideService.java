package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * l2:homepage:u新用户完成里程碑相关接口
  描述:新用户里程碑相关接口:获取关注列表和里程碑信息
 * */
public interface NewUserGuideService {
    /*
     * l2:hompage:u新用户引导-关注列表
     */
    @GET("apif/business/attention/itemList")
    Observable<ResponseBody> getAttentionList(
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, String> params

    );
    /*
     * l2:hompage:u里程碑-获取用户、关注、点赞次数
     */
    @Headers({"Content-Type: application/json"})
    @POST("userAttention/milestone")
    Observable<ResponseBody> getMilestoneInfo(
            @HeaderMap Map<String, String> headerMap,
            @Body RequestBody map
    );
}
