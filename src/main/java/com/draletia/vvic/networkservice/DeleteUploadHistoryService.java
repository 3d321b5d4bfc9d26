/*
 * Deletes entries from the publish history through the v2 upload-history-del form endpoint,
 * passing on the caller's headers and form fields.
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
 * 删除发布的记录
 */
public interface DeleteUploadHistoryService {
  @FormUrlEncoded
  @POST("v2/upload-history-del")
  Observable<ResponseBody> delete(@HeaderMap Map<String, String> map, @FieldMap Map<String, String> filed);
}
