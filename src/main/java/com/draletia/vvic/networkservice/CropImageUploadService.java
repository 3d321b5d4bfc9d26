/*
 * Uploads images to the ImageUpload path in three shapes: one multipart part, a list of parts, or
 * a single raw body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 裁剪图片上传
 */
public interface CropImageUploadService {

  @Multipart
  @POST("ImageUpload")
  Observable<ResponseBody> uploadImageFile(@HeaderMap Map<String, String> map, @Part MultipartBody.Part file);

  @Multipart
  @POST("ImageUpload")
  Observable<ResponseBody> uploadImageFiles(@HeaderMap Map<String, String> map, @Part List<MultipartBody.Part> files);


  @POST("ImageUpload")
  Observable<ResponseBody> uploadImageByte(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
