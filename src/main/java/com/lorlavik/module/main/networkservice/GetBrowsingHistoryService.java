/*
 * Retrofit declaration of the browsing-history GET request; the caller supplies headers and query
 * parameters per call, and the raw body comes back as an Observable.
 */
package com.lorlavik.module.main.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetBrowsingHistoryService {

    @GET("v1/item/browsehistory/list")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> options);
}
