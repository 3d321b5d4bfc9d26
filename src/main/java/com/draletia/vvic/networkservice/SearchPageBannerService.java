/*
 * Declares one Retrofit call that form-posts mParams to popularize/search-page-banner.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SearchPageBannerService {
    /**
     * The leading slash makes the path resolve from the host root, dropping any path on the base
     * URL.
     */
    @POST("/popularize/search-page-banner")
    @FormUrlEncoded
    Observable<ResponseBody> getSearchPageBanner(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> mParams);
}
