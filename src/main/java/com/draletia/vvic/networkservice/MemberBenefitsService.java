package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/*
* l2:info:u会员权益界面相关接口
  *描述:独立会员权益界面相关接口
* */
public interface MemberBenefitsService {
    /**
     * 会员权益界面相关接口
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/user/userLevelInfo")
    Observable<ResponseBody> getMemberBenefits(
            @HeaderMap Map<String,String> headMap
    );
    /**
     * 会员等级信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/user/getUserCurrentLevel")
    Observable<ResponseBody> getUserCurrentLevel(
            @HeaderMap Map<String,String> headMap
    );
    /*
     * l2:info:u会员权益购买页面店铺信息
     */
    @GET("apic/shop/member/info")
    Observable<ResponseBody> getShopMemberInfo(
            @HeaderMap Map<String,String> headMap,
            @QueryMap Map<String,String> storeToken
    );
}
