package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.req.PhysicalRefundFeeReqEntity;
import com.draletia.vvic.entity.req.SubmitPhysicalRefundReqEntity;

import io.reactivex.rxjava3.core.i0_2;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Calls under api/customer/reverse; most use the st sub-path, while getOrderAddress,
 * getUserAddressList and getReturnAmountRecord do not.
 */
public interface PhysicalRefundService {
    /**
     * Query map values are URL-encoded by Retrofit, so pass them unencoded to avoid double
     * encoding.
     */
    @Headers("Content-Type: application/json")
    @GET("api/customer/reverse/st/reverseStatusList")
    i0_2<ResponseBody> getPhysicalAfterSalesStatus(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);

    @Headers("Content-Type: application/json")
    @GET("api/customer/reverse/st/reverseTypeList")
    i0_2<ResponseBody> getAfterSalesType(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);


    /**
     * Typed body: serialized by the Retrofit instance's converter, then sent as application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/queryFee")
    i0_2<ResponseBody> getPhysicalRefundFee(@HeaderMap Map<String, String> headers, @Body PhysicalRefundFeeReqEntity body );

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/getOrderAddress")
    i0_2<ResponseBody> getOrderAddress(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/userAddressList")
    i0_2<ResponseBody> getUserAddressList(@HeaderMap Map<String, String> headers );

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/getReverseOrderList")
    i0_2<ResponseBody> getPhysicalAfterSalesList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/getDeliveryAddress")
    i0_2<ResponseBody> getDeliveryAddress(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/queryRequestList4Shipping")
    i0_2<ResponseBody> getPhysicalRefundListForFilling(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    /**
     * Same typed-body rule as getPhysicalRefundFee.
     */
    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/applyForSaleSubmit")
    i0_2<ResponseBody> submitPhysicalRefund(@HeaderMap Map<String, String> headers, @Body SubmitPhysicalRefundReqEntity body);


    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/orderList")
    i0_2<ResponseBody> getPhysicalApplyRefundList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The request body is sent as given, but its own media type is replaced by the annotation's.
     */
    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/cancelReverse")
    i0_2<ResponseBody> physicalCancelReverseNo(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/detail")
    i0_2<ResponseBody> getPhysicalAfterSalesDetails(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * sendConfirm in RefundShopSendService targets confirmShipping without st, so the two are not
     * interchangeable.
     */
    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/confirmShipping")
    i0_2<ResponseBody> physicalSendConfirm(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/batchShipping")
    i0_2<ResponseBody> submitPhysicalRefundReverseList(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    /**
     * Distinct from getNegotiationHistoryList in RefundShopSendService, which posts to the path
     * without st.
     */
    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/queryReverseNegoHistory")
    i0_2<ResponseBody> getPhysicalNegotiationHistoryList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/refundRecord")
    i0_2<ResponseBody> getReturnAmountRecord(@HeaderMap Map<String, String> headers, @Body RequestBody body);

}
