/*
 * Guide endpoints: fetch shop-type choices and post answers, and fetch and answer a survey. Reads
 * send a query map and answers post a RequestBody.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface GuideSelectShopTypeService {

    @GET("v1/GuideSelectShopType")
    Observable<ResponseBody> getSelectShopList(@HeaderMap Map<String, String> headers,
                                         @QueryMap Map<String, String> params);

    /**
     * There is no static Content-Type header here, so the media type comes from the RequestBody
     * itself, which the caller sets when building it.
     */
    @POST("v1/GuideSelectShopType/answer")
    Observable<ResponseBody> answerShopList(@HeaderMap Map<String, String> headers,
                                      @Body RequestBody params);

    @GET("v2/user/survey/list")
    Observable<ResponseBody> getQuestionnaire(@HeaderMap Map<String, String> headers,
                                        @QueryMap Map<String, String> params);

    /**
     * As in answerShopList, the body's own media type is used.
     */
    @POST("v2/user/survey/answer")
    Observable<ResponseBody> submitQuestionnaire(@HeaderMap Map<String, String> headers,
                                        @Body RequestBody params);

}
