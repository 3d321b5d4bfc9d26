/*
 * Asks the server to crop an image by posting url-encoded form fields; the header map and the
 * field map are separate arguments, map and map1.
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
 * 裁剪图片
 */
public interface CropImgService {
  @FormUrlEncoded
  @POST("v1/itemupload/taobao/crop-image")
  Observable<ResponseBody> toCrop(@HeaderMap Map<String, String> map, @FieldMap Map<String, String> map1);
}
