/*
 * Declares the Retrofit calls behind an after-sales application: fetch return reasons, query the
 * fee, load the application data, then submit it. The reason list is a GET with query parameters,
 * and the other calls post JSON bodies.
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

public interface ApplyForAfterSalesService {

    /**
     * Query values are sent as URL parameters, and Retrofit rejects null keys or values.
     */
    @GET("api/shop/reverse/getApplyReasonList")
    Observable<ResponseBody> getReasonForReturn(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> queryMap);

    @POST("api/customer/reverse/queryFee")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getReasonForReturnFee(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    @POST("api/customer/reverse/applyForSale")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getData(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**
     * Submission posts to its own path, separate from the data load above.
     */
    @POST("api/customer/reverse/applyForSaleSubmit")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getSubmitData(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);
}
