package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 保存浏览记录
 */
public interface SaveBrowseHistoryService {
    //保存操作
    @POST("v1/item/browsehistory")
    @FormUrlEncoded
    Observable<ResponseBody> save(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> fields);
}
