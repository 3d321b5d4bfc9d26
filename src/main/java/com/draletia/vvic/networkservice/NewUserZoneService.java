package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * desc   :  l2:m/homepage:u新客首单特惠相关接口*/
public interface NewUserZoneService {

    //l2:activity:u新客首单专区-首页
    @Headers({"Content-Type: application/json"})
    @POST("apif/v1/newuser/topic/index")
    Observable<ResponseBody> getNewUserZoneHome(
            @HeaderMap Map<String, String> headerMap
    );

    //l2:activity:u新客首单专区-爆款列表
    @Headers({"Content-Type: application/json"})
    @POST("apif/v1/newuser/topic/itemPage")
    Observable<ResponseBody> getNewUserZoneHotItemList(
            @HeaderMap Map<String, String> headerMap,
            @Body RequestBody body
    );

    //l2:activity:u新客首单专区-档口列表
    @Headers({"Content-Type: application/json"})
    @POST("apif/v1/newuser/topic/shopPage")
    Observable<ResponseBody> getNewUserZoneStallList(
            @HeaderMap Map<String, String> headerMap,
            @Body RequestBody body
    );
}
