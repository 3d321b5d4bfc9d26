/*
 * Single GET to v2/user-shop-strength that sends caller headers and query parameters and returns
 * the unparsed ResponseBody as an Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface StrengthIntroduceBtnService {

    @GET("v2/user-shop-strength")
    Observable<ResponseBody> getStrengthBtn(@HeaderMap Map<String, String> headers , @QueryMap Map<String, String> params);
}
