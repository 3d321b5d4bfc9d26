/*
 * Two JSON POSTs under entityHome/: one for content-type tabs and one for subjects listed under a
 * content type, both returning raw ResponseBody Observables.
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

/**
 * 首页分类列表
 */
public interface SubjectCategoryService {
    /**
     * Takes no body or query map, so the header map is this call's only input.
     */
    @POST("entityHome/getSubjectContentTypeList")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getSubjectCategoryTabList(@HeaderMap Map<String, String> headers);

    @POST("entityHome/getSubjectListByContentType")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getSubjectCategoryListByContentType(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
