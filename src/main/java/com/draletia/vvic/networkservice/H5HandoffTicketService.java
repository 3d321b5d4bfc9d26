/*
 * Declares a Retrofit endpoint that POSTs a caller-built JSON body to api/user/h5-handoff-ticket
 * and emits the raw response body through an RxJava Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The request is sent only when the Observable is subscribed.
 */
public interface H5HandoffTicketService {

    /**
     * 获取H5交接票据
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/user/h5-handoff-ticket")
    Observable<ResponseBody> create(
            @HeaderMap Map<String, String> headerMap,
            @Body RequestBody body
    );

}
