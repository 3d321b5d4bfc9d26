/*
 * Declares three GET endpoints with identical signatures that differ only in path; each puts
 * header and query map entries on the request and emits the raw body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetMessageTotalCountService {

    @GET("v1/msgcenter/total")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    @GET("v1/index/extend-tips")
    Observable<ResponseBody> getQuickEntranceTips(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    /**
     * Unlike the two paths above, this path carries the apif prefix, resolved against the same
     * base URL.
     */
    @GET("apif/v1/newItem/total/statistics")
    Observable<ResponseBody> getNewProductCount(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);
}
