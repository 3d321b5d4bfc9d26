/*
 * Two versions of the item upload call: v1 sends the params map as form-urlencoded fields, while
 * v2 posts a caller-built JSON RequestBody.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TbUploadService {

    @FormUrlEncoded
    @POST("v1/itemupload/taobao/upload-item")
    Observable<ResponseBody> upload(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * This uses the same upload-item path under v2, so callers moving from upload must build JSON
     * instead of form fields.
     */
    @POST("v2/itemupload/taobao/upload-item")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> uploadNew(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
