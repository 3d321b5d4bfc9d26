/*
 * Two JSON POSTs that take typed entity bodies instead of a raw RequestBody, so the Retrofit
 * converter serializes SubmitOrderBodyEntity and SubmitOrderShopSendRequestEntity into the
 * request.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.SubmitOrderBodyEntity;
import com.draletia.vvic.entity.req.SubmitOrderShopSendRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SubmitOrderService {
    @POST("v1/merge-order-confirm")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> submit(@HeaderMap Map<String, String> headers, @Body SubmitOrderBodyEntity body);

    /**
     * Goes to api/shop/ds/order/submit, separate from the merge-order-confirm path used by submit.
     */
    @POST("api/shop/ds/order/submit")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> submitShopSend(@HeaderMap Map<String, String> headers, @Body SubmitOrderShopSendRequestEntity body);
}
