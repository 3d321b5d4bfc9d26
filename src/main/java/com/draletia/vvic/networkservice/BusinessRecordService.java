/*
 * Declares Retrofit POST calls for a shop's paid-service records: purchase record lists for two
 * services, rebate info, advertising account creation and lookup, account protocol query and
 * agreement, and shop confirmation for each service. Most calls take a JSON body. The two account
 * calls instead put their parameters in the query string.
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
import retrofit2.http.QueryMap;

public interface BusinessRecordService {

    @Headers({"Content-Type: application/json"})
    @POST("strength/getStrengthPurchaseRecordList")
    Observable<ResponseBody> getStrengthList(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("cpt/getCptPurchaseRecordList")
    Observable<ResponseBody> getAdvertiseList(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("api/monetize/account/rebate/info")
    Observable<ResponseBody> getRebateInfo(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    /**
     * No body is given, so Retrofit sends an empty request body and the map entries travel as URL
     * query parameters.
     */
    @Headers({"Content-Type: application/json"})
    @POST("account/createAccount")
    Observable<ResponseBody> createAdvertiseAccount(@HeaderMap Map<String, String> headParamsMap, @QueryMap Map<String, String> qqQun);

    /**
     * Built the same way as account creation: query-string parameters and an empty body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("account/getAccountDetail")
    Observable<ResponseBody> getAdvertiseAccount(@HeaderMap Map<String, String> headParamsMap, @QueryMap Map<String, String> qqQun);

    @Headers({"Content-Type: application/json"})
    @POST("vas/protocol/queryAccountProtocol")
    Observable<ResponseBody> getAdvertiseProtocol(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("vas/protocol/agreeAccountProtocol")
    Observable<ResponseBody> confirmProtocol(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    /**
     * The advertise and strength confirmations share the confirmedByShop action under different
     * path prefixes.
     */
    @Headers({"Content-Type: application/json"})
    @POST("cpt/confirmedByShop")
    Observable<ResponseBody> confirmAdvertise(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("strength/confirmedByShop")
    Observable<ResponseBody> confirmStrength(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);
}
