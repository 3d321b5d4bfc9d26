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
 * l2:market:u商品相关
 * ———— 专区详情页商品列表数据获取接口
 */
public interface MarketCommodityService {
    /**
     * l2:market:u商品列表
     * <p>
     * 描述:专区详情页商品列表数据获取接口
     */
    @Headers({"Content-Type: application/json"})
    @POST("entityHome/pageItemByMarketNavId")
    Observable<ResponseBody> getMarketCommodityList(
            @HeaderMap Map<String, String> headMap,
            @Body RequestBody body
    );

    /**
     * 描述:</br>专区首页顶部Banner接口
     */
    @Headers({"Content-Type: application/json"})
    @POST("entityHome/getMarketNavInfoById")
    Observable<ResponseBody> getMarketNavInfoById(
            @HeaderMap Map<String, String> headerMap,
            @Body okhttp3.RequestBody body
    );
}
