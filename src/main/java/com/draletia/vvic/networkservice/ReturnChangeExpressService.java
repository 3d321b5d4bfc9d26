/*
 * Declares one Retrofit form POST that updates the express number of an order refund; each field
 * map entry becomes a urlencoded form field.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ReturnChangeExpressService {
    @FormUrlEncoded
    @POST("v1/user/order_refund_update_express_no")
    Observable<ResponseBody> change(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);
}
