/*
 * Retrofit contract for evaluation templates: querying them, fetching template lists and details,
 * publishing, and listing products awaiting evaluation. Every call posts a JSON RequestBody built
 * by the caller and returns the raw response.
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
 * 评价接口
 */
public interface CommentService {
	@Headers("Content-Type: application/json")
	@POST("api/evaluate/stencil/query")
	Observable<ResponseBody> getMyComment(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

	@Headers("Content-Type: application/json")
	@POST("api/evaluate/stencil/template/query")
	Observable<ResponseBody> getCommentedTemplate(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

	/**
	 * Unlike its neighbours, this path sits under apif/v2 rather than api.
	 */
	@Headers("Content-Type: application/json")
	@POST("apif/v2/evaluate/stencil/detail")
	Observable<ResponseBody> getCommentedDetails(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

	@Headers("Content-Type: application/json")
	@POST("api/evaluate/stencil/publish")
	Observable<ResponseBody> publishCommented(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

	/**
	 * 待评价商品列表，JSON 体 pageNum、pageSize、orderNo、startTime
	 */
	@Headers("Content-Type: application/json")
	@POST("api/v1/comment/productComment")
	Observable<ResponseBody> getToEvaluateProducts(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);
}
