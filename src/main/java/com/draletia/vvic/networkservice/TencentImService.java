/*
 * Retrofit endpoints under apif/tencent/im/ for the user's IM info, unread messages, contacting a
 * shop or a user, and user info for a list. All return the raw ResponseBody as an Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface TencentImService {
    /**
     * 获取用户相关腾讯IM信息
     * @return 用户相关腾讯IM信息
     */
    @GET("apif/tencent/im/user-info")
    Observable<ResponseBody> getImInfo(@HeaderMap Map<String, String> headers);

    /**
     * 获取未读消息信息
     * @param headers 默认参数
     * @return 未读消息信息
     */
    @GET("apif/tencent/im/unread-msg")
    Observable<ResponseBody> unreadMsg(@HeaderMap Map<String, String> headers);

    /**
     * contactShop and contactUser differ only in path, and both pass their params map as URL query
     * parameters.
     */
    @GET("apif/tencent/im/contact-shop")
    Observable<ResponseBody> contactShop(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("apif/tencent/im/contact-user")
    Observable<ResponseBody> contactUser(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * This is the only POST here, and it sends a caller-built JSON RequestBody rather than query
     * parameters.
     */
    @POST("apif/tencent/im/user-info-list")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getUserInfoByIm(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
