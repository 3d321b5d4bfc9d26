/*
 * Follows or unfollows a supplier by posting a caller-built JSON RequestBody to
 * entity/followSupplier or entity/unfollowSupplier, with the same kind of header map passed to
 * both.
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
 * Neither call parses the reply; callers read the ResponseBody themselves.
 */
public interface FollowSupplierService {
    /***关注供应商**/
    @Headers("Content-Type: application/json")
    @POST("entity/followSupplier")
    Observable<ResponseBody> follow(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
    /***取消关注供应商**/
    @Headers("Content-Type: application/json")
    @POST("entity/unfollowSupplier")
    Observable<ResponseBody> unfollow(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
}
