/*
 * Starts password recovery by email by posting url-encoded form fields, taken from the map named
 * list, to v1/user/find-password.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 邮箱找回密码
 */
public interface EmailFindPwdService {
  @FormUrlEncoded
  @POST("v1/user/find-password")
  Observable<ResponseBody> submit(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> list);
}
