package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.i0_2;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface RankingHomeService {
    @GET("apif/v1/rankIndex")
    i0_2<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);

    /**
     * Takes no query parameters; only the header map entries go with the request.
     */
    @GET("apif/shop/total-rank/privileged-ad")
    i0_2<ResponseBody> getPrivilegedAd(@HeaderMap Map<String, String> headers);
}
