/*
 * Declares two Retrofit GETs for the ranking home page: the rank index, which is driven by query
 * parameters, and a privileged ad, which takes only headers.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface RankingHomeService {
    @GET("apif/v1/rankIndex")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);

    @GET("apif/shop/total-rank/privileged-ad")
    Observable<ResponseBody> getPrivilegedAd(@HeaderMap Map<String, String> headers);
}
