// Stand-in for the AutoNet-generated Retrofit service AppAutoNetService, which no registry serves.
// Each endpoint's path and method are the ones the response entity declares in its own annotation
// (com.draletia.vvic.entity.*Entity: @RequestInfo, @PullStates, @ApiRequest); the header map comes first.
package com.auto.architects;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AppAutoNetService {

    // RecommendEntity
    @GET("apif/v1/item/recommend")
    Observable<ResponseBody> getRecommend(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    // CptPurchaseRebatesEntity
    @GET("v1/cpt/getCptPurchaseRebates")
    Observable<ResponseBody> getCptPurchaseRebates(@HeaderMap Map<String, String> headers);

    // GetPrivateNumberEntity
    @POST("v1/shop/getPrivateNumber")
    Observable<ResponseBody> getGetPrivateNumber(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    // ProductRankMainEntity
    @POST("apif/v1/itemRanking/page")
    Observable<ResponseBody> getProductRankMain(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    // PaymentResultPullingEntity
    @POST("v1/payment/query")
    Observable<ResponseBody> getPaymentResultPulling(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    // ProductRankCateEntity
    @GET("apif/v1/itemRanking/cateList")
    Observable<ResponseBody> getProductRankCate(@HeaderMap Map<String, String> headers);

    // SetPrivateAuthEntity
    @POST("v1/user/privacy/setting/update")
    Observable<ResponseBody> getSetPrivateAuth(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    // ToEvaluateProductEntity
    @POST("api/v1/comment/productComment")
    Observable<ResponseBody> getToEvaluateProduct(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    // ReqPrivateAuthEntity
    @GET("v1/user/privacy/setting/info")
    Observable<ResponseBody> getReqPrivateAuth(@HeaderMap Map<String, String> headers);

    // SearchReferralEntity
    @GET("apif/v1/searchPage/rec")
    Observable<ResponseBody> getSearchReferral(@HeaderMap Map<String, String> headers);

    // StallStockRemindEntity
    @GET("shopc/stock/list/remind")
    Observable<ResponseBody> getStallStockRemind(@HeaderMap Map<String, String> headers);

    // CancelCollectionEntity: a form post
    @FormUrlEncoded
    @POST("v1/unfavorite-item")
    Observable<ResponseBody> getCancelCollection(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    // ExitReasonEntity
    @GET("shop/league/supplier/shop/center/getExitReason")
    Observable<ResponseBody> getExitReason(@HeaderMap Map<String, String> headers);
}
