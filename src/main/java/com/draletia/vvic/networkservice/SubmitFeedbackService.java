/*
 * Posts to v1/feedback as a form-urlencoded body built from the params map, with caller headers,
 * and emits the raw ResponseBody.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SubmitFeedbackService {

    @FormUrlEncoded
    @POST("v1/feedback")
    Observable<ResponseBody> submit(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
