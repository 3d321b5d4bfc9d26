/*
 * Single JSON POST to the v1 itemupload cateList endpoint. The caller supplies headers and a
 * prebuilt RequestBody, and the unparsed ResponseBody comes back as an Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TbCateService {

    @POST("v1/itemupload/taobao/cateList")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getCateList(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
