/*
 * Single GET to apif/v1/shop/cate, with caller headers and query parameters, returning the raw
 * ResponseBody as an Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface StallHomeCategoryService {

    @GET("apif/v1/shop/cate")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers , @QueryMap Map<String, String> params);
}
