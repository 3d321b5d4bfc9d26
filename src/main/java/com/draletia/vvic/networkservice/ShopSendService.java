/*
 * Maps the dropship order backend onto Retrofit methods. They cover shipping an order online,
 * offline, quickly or tagged, and printing or reprinting waybills. They also cover cancelling
 * orders and querying or confirming their fees, billing pending orders, and editing shop fees. The
 * rest read or save shipper, express-branch and delayed-shipping settings. Each method takes a
 * header map first and returns a cold Observable of the raw response body. Most POSTs carry a JSON
 * RequestBody built by the caller, and GETs take a query map or only headers. No state is shared,
 * so any order, such as reading fee details before submitting them, is up to the caller.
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

public interface ShopSendService {
    /**
     * 生成发货订单
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/ship")
    Observable<ResponseBody> sendOrder(@HeaderMap Map<String, String> requestHeaders,
                                 @Body RequestBody params);

    /**
     * 取消代发订单
     */
    @Headers("Content-Type: application/json")
    @POST("v1/order/cancelDropshipByShop")
    Observable<ResponseBody> cancelShipOrder(@HeaderMap Map<String, String> requestHeaders,
                                       @Body RequestBody params);

    /**
     * 线下发货
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/ship/v2")
    Observable<ResponseBody> sendOrderOffline(@HeaderMap Map<String, String> requestHeaders,
                                        @Body RequestBody params);

    /**
     * 快速发货
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/quickShip")
    Observable<ResponseBody> quickShip(@HeaderMap Map<String, String> requestHeaders,
                                 @Body RequestBody params);
    /**
     * cs发货
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/tag")
    Observable<ResponseBody> delaySend(@HeaderMap Map<String, String> requestHeaders,
                                 @Body RequestBody params);

    /**
     * 生成发货订单（合单运单）
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/wayBill")
    Observable<ResponseBody> retryPrint(@HeaderMap Map<String, String> requestHeaders,
                                  @Body RequestBody params);


    /**
     * 获取发货订单详情
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/detail/v2")
    Observable<ResponseBody> getOrderDetailBack(@HeaderMap Map<String, String> requestHeaders,
                                          @Body RequestBody params);

    /**
     * 获取发货订单详情
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/detail/v1")
    Observable<ResponseBody> getOrderDetail(@HeaderMap Map<String, String> requestHeaders,
                                      @Body RequestBody params);

    /**
     * 获取待开单数量
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/getPendingBillingData")
    Observable<ResponseBody> openAcount(@HeaderMap Map<String, String> requestHeaders,
                                  @Body RequestBody params);

    /**
     * 确认取消单
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/cancel/details")
    Observable<ResponseBody> sureCancle(@HeaderMap Map<String, String> requestHeaders,
                                  @Body RequestBody params);

    /**
     * 取消单 申请
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/cancel/v1")
    Observable<ResponseBody> cancel(@HeaderMap Map<String, String> requestHeaders,
                              @Body RequestBody params);

    /**
     * 取消单  计费
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/confirmBilling")
    Observable<ResponseBody> confirmAcount(@HeaderMap Map<String, String> requestHeaders,
                                     @Body RequestBody params);

    /**
     * 获取取消单费用
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/cancel/details/queryFee")
    Observable<ResponseBody> cancleAcountFee(@HeaderMap Map<String, String> requestHeaders,
                                       @Body RequestBody params);

    /**
     * 取消单 详情
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/cancel/details/query")
    Observable<ResponseBody> cancleAcount(@HeaderMap Map<String, String> requestHeaders,
                                    @Body RequestBody params);

    /**
     * 解密收货人信息
     */
    @Headers("Content-Type: application/json")
    @POST("order/decryptConsigneeInfo")
    Observable<ResponseBody> getConsigneeInfo(@HeaderMap Map<String, String> requestHeaders,
                                        @Body RequestBody params);

    /**
     * 飞印模块的我的单号接口
     * 快速发货，工人邦，顺丰，我的发货
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/waybill/print")
    Observable<ResponseBody> quickShipWithVVICExpress(@HeaderMap Map<String, String> requestHeaders,
                                                @Body RequestBody params);

    /**
     * 飞印模块的批量打印接口
     * 快速发货，批量打印
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/waybill/batchPrint")
    Observable<ResponseBody> batchPrint(@HeaderMap Map<String, String> requestHeaders,
                                  @Body RequestBody params);

    /**
     * 飞印模块的重新补打接口
     * 快速发货，补打
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/waybill/query")
    Observable<ResponseBody> retryPrintWithVVICExpress(@HeaderMap Map<String, String> requestHeaders,
                                                 @Body RequestBody params);

    /**
     * 获取店铺发货信息
     */
    @GET("api/optimize/return/getByShopId")
    Observable<ResponseBody> getShipInfo(@HeaderMap Map<String, String> requestHeaders,
                                   @QueryMap Map<String, String> params);

    /**
     * 获取发货信息
     */
    @GET("api/optimize/return/getDefaultShipper")
    Observable<ResponseBody> getDefaultShipInfo(@HeaderMap Map<String, String> requestHeaders,
                                          @QueryMap Map<String, String> params);

    /**
     * 保存发货信息
     */
    @Headers("Content-Type: application/json")
    @POST("api/optimize/return/saveShopShipper")
    Observable<ResponseBody> saveShopShipper(@HeaderMap Map<String, String> requestHeaders,
                                       @Body RequestBody params);

    /**
     * 获取订单页配置
     */
    @GET("api/shop/ds/shopOrderPageConfig")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getDeliveryLevelInfo(@HeaderMap Map<String, String> requestHeaders);

    //延期发货  -- 查询接口
    @GET("shop/setting")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getSettingInfo(@HeaderMap Map<String, String> requestHeaders, @QueryMap Map<String, String> params);


    //延期发货  --  保存接口
    @Headers("Content-Type: application/json")
    @POST("shop/setting/update")
    Observable<ResponseBody> saveSettingInfo(@HeaderMap Map<String, String> requestHeaders, @Body RequestBody params);

    //获取卖手发货类型
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/shop/ds/order/expressConfig/query")
    Observable<ResponseBody> getExpressConfig(@HeaderMap Map<String, String> requestHeaders);


    //获取卖手可分配的推荐和合作供应商列表
    @GET("api/shop/ds/order/distribut/list")
    Observable<ResponseBody> getDistributeList(@HeaderMap Map<String, String> requestHeaders, @QueryMap Map<String, String> params);


    //选单
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/list/v1")
    Observable<ResponseBody> getShopSendOrder(@HeaderMap Map<String, String> requestHeaders, @Body RequestBody params);


    //获取修改卖手费用的详情
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/edit/feeInfo")
    Observable<ResponseBody> getEditFeeInfo(@HeaderMap Map<String, String> requestHeaders, @Body RequestBody params);

    //计算发货卖手费用
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/edit/fee/submit")
    Observable<ResponseBody> setEditFee(@HeaderMap Map<String, String> requestHeaders, @Body RequestBody params);

    //获取编辑卖手费用的物品详情
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/batchGetPendingBillData")
    Observable<ResponseBody> getPendingBillData(@HeaderMap Map<String, String> requestHeaders, @Body RequestBody params);

    //确认费用
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/batchConfirmBilling")
    Observable<ResponseBody> batchConfirmBilling(@HeaderMap Map<String, String> requestHeaders, @Body RequestBody params);

    //找货列表
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/stock_list")
    Observable<ResponseBody> getStockList(@HeaderMap Map<String, String> requestHeaders, @Body RequestBody params);

    //获取单号类型
    @GET("api/shop/ds/order/orderType")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getOrderType(@HeaderMap Map<String, String> requestHeaders, @QueryMap Map<String, String> params);


    //获取卖手所有快递列表
    @GET("api/shop/ds/order/expressBranch/availableList")
    Observable<ResponseBody> getShopExpressList(@HeaderMap Map<String, String> requestHeaders, @QueryMap Map<String, String> params);


    //保存发货分单点
    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/expressBranch/save")
    Observable<ResponseBody> saveExpressSet(@HeaderMap Map<String, String> requestHeaders, @Body RequestBody params);

}
