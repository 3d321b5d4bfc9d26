package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.req.ModelChannelRequestEntity;
import com.draletia.vvic.entity.req.ModelListRequestEntity;
import com.draletia.vvic.entity.req.ModelMyFocusRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * l2:Model:u模特专区相关接口
 */
public interface ModelZoneService {

    /**
     * l2:Model:u获取模特专区首页数据
     */
    @Headers({"Content-Type: application/json"})
    @POST("apif/v2/model/homePage")
    Observable<ResponseBody> getModelHomeData(
            @HeaderMap Map<String, String> headerMap,
            @Body RequestBody body
    );

    /**
     * Model:u获取频道热门商品
     */
    @Headers({"Content-Type: application/json"})
    @POST("apif/v2/model/index/hotItem")
    Observable<ResponseBody> getModelIndexData(
            @HeaderMap Map<String, String> headerMap,
            @Body ModelChannelRequestEntity body
    );

    /**
     * Model:u获取模特列表
     */
    @Headers({"Content-Type: application/json"})
    @POST("apif/v2/model/index/allModel")
    Observable<ResponseBody> getModelListData(
            @HeaderMap Map<String, String> headerMap,
            @Body ModelListRequestEntity body
    );

    /**
     * Model:u获取我的关注信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("/apif/v2/model/index/myConcern")
    Observable<ResponseBody> getMyFocus(
            @HeaderMap Map<String, String> headerMap,
            @Body ModelMyFocusRequestEntity body
    );

}
