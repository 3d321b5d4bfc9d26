package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * A single query-map GET.
 */
public interface GetFocusStallListService {

    /**
     * Any paging keys go in the query map. Retrofit encodes the values.
     */
    @GET("v1/follow-shop-list")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);
}
