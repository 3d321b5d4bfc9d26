/*
 * Declares the Retrofit endpoints for the physical after-sales flow: status and type lookups, a
 * refund fee quote, address picking, submitting, listing, viewing, cancelling and shipping reverse
 * orders, and reading negotiation and refund history. Each method maps to one HTTP call and
 * returns a cold Observable of the raw ResponseBody, which the caller parses. The header map is
 * added to every request.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.req.PhysicalRefundFeeReqEntity;
import com.draletia.vvic.entity.req.SubmitPhysicalRefundReqEntity;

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

public interface PhysicalRefundService {
    /**
     * The two lookup lists are plain GETs whose query map entries become URL parameters, so they
     * need no request body.
     */
    @Headers("Content-Type: application/json")
    @GET("api/customer/reverse/st/reverseStatusList")
    Observable<ResponseBody> getPhysicalAfterSalesStatus(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);

    @Headers("Content-Type: application/json")
    @GET("api/customer/reverse/st/reverseTypeList")
    Observable<ResponseBody> getAfterSalesType(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body);


    /**
     * Unlike most methods here, the body is a typed entity, which the Retrofit converter turns
     * into JSON rather than taking a prebuilt RequestBody.
     */
    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/queryFee")
    Observable<ResponseBody> getPhysicalRefundFee(@HeaderMap Map<String, String> headers, @Body PhysicalRefundFeeReqEntity body );

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/getOrderAddress")
    Observable<ResponseBody> getOrderAddress(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * This POST has no body parameter, so Retrofit sends an empty body and only the headers
     * identify the user.
     */
    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/userAddressList")
    Observable<ResponseBody> getUserAddressList(@HeaderMap Map<String, String> headers );

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/getReverseOrderList")
    Observable<ResponseBody> getPhysicalAfterSalesList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/getDeliveryAddress")
    Observable<ResponseBody> getDeliveryAddress(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/queryRequestList4Shipping")
    Observable<ResponseBody> getPhysicalRefundListForFilling(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    /**
     * Submission takes a typed SubmitPhysicalRefundReqEntity. Because the Observable is cold,
     * subscribing twice posts the application twice.
     */
    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/applyForSaleSubmit")
    Observable<ResponseBody> submitPhysicalRefund(@HeaderMap Map<String, String> headers, @Body SubmitPhysicalRefundReqEntity body);


    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/orderList")
    Observable<ResponseBody> getPhysicalApplyRefundList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/cancelReverse")
    Observable<ResponseBody> physicalCancelReverseNo(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/detail")
    Observable<ResponseBody> getPhysicalAfterSalesDetails(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/confirmShipping")
    Observable<ResponseBody> physicalSendConfirm(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Posts to the batchShipping path, which is separate from the confirmShipping path used by
     * physicalSendConfirm. In both, the caller builds the JSON RequestBody.
     */
    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/batchShipping")
    Observable<ResponseBody> submitPhysicalRefundReverseList(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/st/queryReverseNegoHistory")
    Observable<ResponseBody> getPhysicalNegotiationHistoryList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Uses the reverse prefix without the st segment, like getOrderAddress and getUserAddressList.
     */
    @Headers("Content-Type: application/json")
    @POST("api/customer/reverse/refundRecord")
    Observable<ResponseBody> getReturnAmountRecord(@HeaderMap Map<String, String> headers, @Body RequestBody body);

}
