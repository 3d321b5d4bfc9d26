/*
 * Declares one Retrofit GET to the v1 taobao offshelves upload path; the query map becomes URL
 * parameters and the raw ResponseBody is returned unparsed.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface ProductSaleOutService {
    @GET("v1/itemupload/taobao/offshelves")
    Observable<ResponseBody> toSaleOut(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);
}
