/*
 * Retrofit declaration of the login module's HTTP endpoints, relative to the client's base URL.
 * Every call takes caller-built headers and returns the raw ResponseBody as an Observable, so
 * parsing and error handling fall to the caller. Most calls are form posts whose fields come from
 * a map; the access-token login posts a request body instead, and the captcha and common-config
 * calls are GETs.
 */
package com.lorlavik.module.user.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 登录模块接口
 */
public interface UserService {

    /**
     * loginByPassword and loginWithCode hit the same endpoint; only the fields in params tell them
     * apart.
     */
    @FormUrlEncoded
    @POST("v1/user/login")
    Observable<ResponseBody> loginByPassword(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * 账号密码登录，带图形验证码和短信验证码
     */
    @FormUrlEncoded
    @POST("v1/user/login")
    Observable<ResponseBody> loginWithCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * SMS-code login has its own endpoint, separate from mobileLogin's sign-up-capable one.
     */
    @FormUrlEncoded
    @POST("v1/user/sms-login")
    Observable<ResponseBody> smsLogin(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * 手机号 + 短信验证码登录（未注册的手机号同时注册），返回 VVICLoginEntity
     */
    @FormUrlEncoded
    @POST("v1/user/mobile-login")
    Observable<ResponseBody> mobileLogin(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * 本机号码一键登录，JSON：{"accessToken": ...}
     */
    @POST("v1/user/token-login")
    Observable<ResponseBody> loginByAccessToken(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * sendSmsCode and sendSmsWithCaptcha use separate endpoints; the caller picks one by the
     * fields it holds.
     */
    @FormUrlEncoded
    @POST("v1/user/sms-code")
    Observable<ResponseBody> sendSmsCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/user/sms-code-captcha")
    Observable<ResponseBody> sendSmsWithCaptcha(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Email code and email sign-up use two endpoints, each with its own field map.
     */
    @FormUrlEncoded
    @POST("v1/user/email-code")
    Observable<ResponseBody> sendEmailCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/user/email-signup")
    Observable<ResponseBody> emailSignUp(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * 图形验证码
     */
    @GET("v1/user/auth-code")
    Observable<ResponseBody> getAuthCode(@HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("v1/user/type-code")
    Observable<ResponseBody> requestTypeCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The only GET with parameters; the map entries become URL query pairs.
     */
    @GET("v1/commonConfig")
    Observable<ResponseBody> getCommonConfig(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Profile update follows the same form-post pattern; the fields in params are sent as given.
     */
    @FormUrlEncoded
    @POST("v1/user/profile")
    Observable<ResponseBody> updateProfile(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/user/login-log")
    Observable<ResponseBody> reportLoginLog(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The third/ endpoints handle third-party accounts: user info, bind check, bind, and bind with
     * mobile.
     */
    @FormUrlEncoded
    @POST("v1/user/third/user-info")
    Observable<ResponseBody> getWechatUserInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/user/third/check-bind")
    Observable<ResponseBody> checkThirdLoginBind(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/user/third/bind")
    Observable<ResponseBody> bindThirdLogin(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/user/third/bind-mobile")
    Observable<ResponseBody> bindThirdLoginWithMobile(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
