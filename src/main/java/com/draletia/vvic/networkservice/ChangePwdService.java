/*
 * Sends a password change as a url-encoded form; the caller supplies both the headers and the
 * fields, and the response body comes back unparsed.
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
 * 修改密码
 */
public interface ChangePwdService {
  @FormUrlEncoded
  @POST("v1/user/modify-password")
  Observable<ResponseBody> change(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> map);
}
