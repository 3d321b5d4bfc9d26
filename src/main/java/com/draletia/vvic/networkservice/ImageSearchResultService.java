/*
 * Declares a single Retrofit form-encoded POST to apif/v1/imgSearch that emits the unparsed
 * response body as an Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/*l2:search:u上传图片搜索*/
public interface ImageSearchResultService {

    /**
     * Each fields entry becomes one URL-encoded form field, and each headMap entry becomes a
     * header.
     */
    @POST("apif/v1/imgSearch")
    @FormUrlEncoded
    Observable<ResponseBody> get(
            @HeaderMap Map<String, String> headMap,
            @FieldMap Map<String, String> fields
    );
}
