/*
 * Declares a Retrofit form-encoded POST to v1/competitor/install-info that emits the unparsed
 * response body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface InstalledAppUploadService {

    /**
     * The fields map is sent as URL-encoded form pairs, and the headMap entries are added as
     * request headers.
     */
    @FormUrlEncoded
    @POST("v1/competitor/install-info")
    Observable<ResponseBody> upload(
            @HeaderMap Map<String, String> headMap,
            @FieldMap Map<String, String> fields
    );

}
