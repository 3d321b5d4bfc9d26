/*
 * Posts to v1/itemupload/record with the params map as form-urlencoded fields and the header map
 * as headers, returning the raw ResponseBody.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface UploadWxHistoryService {

    @FormUrlEncoded
    @POST("v1/itemupload/record")
    Observable<ResponseBody> upload(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
