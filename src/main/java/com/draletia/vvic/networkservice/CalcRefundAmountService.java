/*
 * Declares one Retrofit call that posts a typed refund-amount request to compute the refund and
 * returns the raw reply.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.req.CalcRefundAmountRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 计算退货金额
 */
public interface CalcRefundAmountService {

    /**
     * Retrofit's configured converter serializes the entity.
     */
    @POST("order/refund/amount")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> calcRefundAmount(@HeaderMap Map<String, String> headers, @Body CalcRefundAmountRequestEntity body);

}
