/*
 * Declares one Retrofit GET for the apif/pinchacha/entry data, whose query map entries become URL
 * parameters and whose raw ResponseBody the caller parses.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface PinChaChaService {
    @GET("apif/pinchacha/entry")
    Observable<ResponseBody> getPCCEntry(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body );

}
