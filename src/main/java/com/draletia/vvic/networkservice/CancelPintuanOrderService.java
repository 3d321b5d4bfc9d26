/*
 * Declares one Retrofit call that cancels a Pintuan order by posting a typed request entity to the
 * refund confirm path.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.req.CancelPintuanOrderRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The configured converter serializes the entity as JSON.
 */
public interface CancelPintuanOrderService {
    //取消拼团
    @POST("order/refund/confirm")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> cancel(@HeaderMap Map<String, String> headers, @Body CancelPintuanOrderRequestEntity options);

}
