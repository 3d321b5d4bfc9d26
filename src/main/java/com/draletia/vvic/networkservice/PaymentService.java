/*
 * Declares the payment Retrofit endpoints, and each one returns the raw ResponseBody as an
 * Observable for the caller to parse. The methods use three request styles: form-encoded POSTs
 * driven by a field map (order submit, order change, refund top-up and settlement payment), JSON
 * POSTs taking a prebuilt RequestBody (strategy selection and payment submit), and header-only
 * GETs for the Alipay password-free agreement sign, status and terminate calls. The interface
 * keeps no state, and every call sends the caller's header map. A request goes out only when the
 * returned Observable is subscribed.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PaymentService {

    /**
     *  l2:payment:提交订单支付接口
     */
    @POST("v1/payment/create-pay-submit")
    @FormUrlEncoded
    Observable<ResponseBody> payForSubmitOrder(
            @HeaderMap Map<String,String> headMap,
            @FieldMap Map<String,String> fields
    );

    //l2:payment:u获取支付策略
    @POST("v1/payment/selectStrategy")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getPaymentStrategy(
            @HeaderMap Map<String,String> headMap,
            @Body RequestBody requestBody);



    //l2:info:u支付提交接口
    @POST("v1/payment/submit")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> payOrderRequest(
            @HeaderMap Map<String,String> headMap,
            @Body RequestBody requestBody);

    //l2:order:u订单修改费用支付接口
    @POST("v1/payment/pay-submit")
    @FormUrlEncoded
    Observable<ResponseBody> payForChangeOrder(
            @HeaderMap Map<String,String> headMap,
            @FieldMap Map<String,String> fields
    );

    //l2:order:u退款单补差价支付接口
    @POST("v1/payment/refund_pay_submit")
    @FormUrlEncoded
    Observable<ResponseBody> payForReturnRequest(
            @HeaderMap Map<String,String> headMap,
            @FieldMap Map<String,String> fields
    );

    //l2:info:u 入驻支付接口
    @POST("v1/payment/settled-pay-submit")
    @FormUrlEncoded
    Observable<ResponseBody> stallVipPay(
            @HeaderMap Map<String,String> headMap,
            @FieldMap Map<String,String> fields
    );

    /**
     * 支付宝免密协议 -> l2:info:u签约
     */
    @GET("v1/payment/alipay/free/secret/agreement/sign")
    Observable<ResponseBody> ecPaySign(
            @HeaderMap Map<String,String> headMap
    );

    /**
     * 支付宝免密协议 -> l2:info:u当前签约状态
     */
    @GET("v1/payment/alipay/free/secret/agreement/status")
    Observable<ResponseBody> ecPayStatus(
            @HeaderMap Map<String,String> headMap
    );


    /**
     * 支付宝免密协议 -> l2:info:u解约
     */
    @GET("v1/payment/alipay/free/secret/agreement/terminate")
    Observable<ResponseBody> ecPayTerminate(
            @HeaderMap Map<String,String> headMap
    );

}
