/*
 * Declares Retrofit calls for off-shelf items: one JSON POST lists them and another posts to their
 * upload list, with the caller building each RequestBody. A third GET requests a contact way from
 * the wechat path.
 */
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

public interface ProductTakeDownService {

    @Headers("Content-Type: application/json")
    @POST("userCenter/item/offShelfList")
    Observable<ResponseBody> getOffShelfList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("userCenter/item/offShelfList/uploadList")
    Observable<ResponseBody> offShelfPlatformList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Unlike the two POSTs, this GET has no Content-Type annotation and sends its map as query
     * parameters.
     */
    @GET("work/wechat/generateContactWay")
    Observable<ResponseBody> getGenerateContactWay(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);
}
