/*
 * Upload-init and binding endpoints: v1 upload-init as a form post, and v2 upload-init and auth
 * binding as JSON posts. The two upload-init versions take different body formats, so callers
 * build form fields for get but a JSON RequestBody for getUploadInfo.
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

public interface GetTbUploadEditInfoService {
    @FormUrlEncoded
    @POST("v1/itemupload/taobao/upload-init")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @FieldMap Map<String, String> params);

    @Headers("Content-Type: application/json")
    @POST("v2/itemupload/taobao/upload-init")
    Observable<ResponseBody> getUploadInfo(@HeaderMap Map<String, String> headers,
                           @Body RequestBody params);

    /**
     * Also JSON, with the RequestBody content sent unchanged under the static content type.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/itemupload/taobao/authBind")
    Observable<ResponseBody> tbOauthBind(@HeaderMap Map<String, String> headers,
                                     @Body RequestBody params);


}
