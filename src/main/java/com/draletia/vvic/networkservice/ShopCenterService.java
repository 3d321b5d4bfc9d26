/*
 * Maps the shop-center backend onto Retrofit methods that each return a cold Observable of the raw
 * response body: stock intake and labelling, customers, coupons, returns and warehousing, and
 * purchasing. Callers build the request data themselves. POSTs marked with the JSON content type
 * take a JSON RequestBody or a request entity, form-encoded POSTs take a field map, and GETs take
 * a query map, and every call also takes a header map. Nothing is sent until the Observable is
 * subscribed. The body is left unparsed, so the subscriber must read and close it. The methods
 * share no state and need no call order.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.req.ShopReturnGoodsRequestEntity;
import com.draletia.vvic.entity.req.StockBeLabeledConfirmRequestEntity;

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
import retrofit2.http.QueryMap;

public interface ShopCenterService {

    /**
     * 获取入库列表
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/stock/list/handover")
    Observable<ResponseBody> getWarehousedList(@HeaderMap Map<String, String> requestHeaders,
                                         @Body RequestBody params);

    /**
     * 获取预入库列表
     */
    @GET("shopc/stock/list/wait_handover")
    Observable<ResponseBody> getPreWarehousingList(@HeaderMap Map<String, String> requestHeaders,
                                             @QueryMap Map<String, String> params);

    /**
     * 批量标记小票
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/stock/label/print")
    Observable<ResponseBody> reLabel(@HeaderMap Map<String, String> requestHeaders,
                               @Body StockBeLabeledConfirmRequestEntity params);

    /**
     * 提交标记/重新标记
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/stock/order/submit")
    Observable<ResponseBody> submitLabel(@HeaderMap Map<String, String> requestHeaders,
                                   @Body StockBeLabeledConfirmRequestEntity params);

    /**
     * 取消预入库
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/stock/label/cancel_pre_receive")
    Observable<ResponseBody> cancelPreWarehousing(@HeaderMap Map<String, String> requestHeaders,
                                            @Body RequestBody params);


    /**
     * 新客户
     */
    @Headers("Content-Type: application/json")
    @POST("pre/today")
    Observable<ResponseBody> getStockToday(@HeaderMap Map<String, String> requestHeaders,
                                     @Body RequestBody params);

    /**
     * 特色商户
     */
    @Headers("Content-Type: application/json")
    @POST("pre/feature")
    Observable<ResponseBody> getStockWaiting(@HeaderMap Map<String, String> requestHeaders,
                                       @Body RequestBody params);

    /**
     * 老客户small
     */
    @Headers("Content-Type: application/json")
    @POST("pre/cancel")
    Observable<ResponseBody> getStockCustomerCancel(@HeaderMap Map<String, String> requestHeaders,
                                              @Body RequestBody params);

    /**
     * A GET with no query parameters, so the request is fixed by the path and the caller's
     * headers; repeated calls with the same headers send identical requests.
     */
    @GET("shopc/stock/banner")
    Observable<ResponseBody> getStockBanner(@HeaderMap Map<String, String> requestHeaders);

    /**
     * Posts the caller's RequestBody as JSON and hands back the raw body, so the caller must
     * decode whatever print command the response holds.
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/stock/label/getPrintCmd")
    Observable<ResponseBody> getPrintCmd(@HeaderMap Map<String, String> requestHeaders,
                                   @Body RequestBody params);

    /**
     * Takes the same StockBeLabeledConfirmRequestEntity type as reLabel and submitLabel, so one
     * built entity can go to any of the three paths. Retrofit serializes it through the configured
     * converter, and an entity that converter cannot handle fails the request.
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/stock/item/stock_out")
    Observable<ResponseBody> outOfStockConfirm(@HeaderMap Map<String, String> requestHeaders,
                                         @Body StockBeLabeledConfirmRequestEntity params);

    /**
     * 服务接流程（少单优势）
     */
    @GET("pre/takingProcess")
    Observable<ResponseBody> takingProcess(@HeaderMap Map<String, String> requestHeaders,
                                     @QueryMap Map<String, String> params);

    /**
     * 获取客户详情
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/customer/detail")
    Observable<ResponseBody> getClientDetail(@HeaderMap Map<String, String> requestHeaders,
                                       @Body RequestBody params);

    /**
     * 获取客户列表
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/customer/list/app")
    Observable<ResponseBody> getManageClients(@HeaderMap Map<String, String> requestHeaders,
                                        @Body RequestBody params);

    /**
     * Form-encoded POST in which each params entry becomes a URL-encoded name=value body field. An
     * empty map posts an empty form, while a null map, key or value makes Retrofit throw
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("apic/user/auth/shop/v1/customerData")
    Observable<ResponseBody> getCustomer(@HeaderMap Map<String, String> requestHeaders,
                                   @FieldMap Map<String, String> params);

    /**
     * The RequestBody is passed through untouched under the JSON content type, so the caller must
     * make sure it is valid JSON in the shape the endpoint expects.
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/customer/add")
    Observable<ResponseBody> addClient(@HeaderMap Map<String, String> requestHeaders,
                                 @Body RequestBody params);

    /**
     * Has the same request shape as addClient and setClientRemark: a JSON RequestBody posted under
     * shopc/customer with per-call headers.
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/customer/setUserReturnRule")
    Observable<ResponseBody> setUserReturnRule(@HeaderMap Map<String, String> requestHeaders,
                                         @Body RequestBody params);

    /**
     * 批量确认小票
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/stock/label/valid")
    Observable<ResponseBody> checkScannedResult(@HeaderMap Map<String, String> requestHeaders,
                                          @Body RequestBody params);

    /**
     * 批量确认预入库小票
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/stock/label/preReceive/groupKey")
    Observable<ResponseBody> checkScannedResultForPreWarehousing(@HeaderMap Map<String, String> requestHeaders,
                                                           @Body RequestBody params);


    /**
     * 退货扫描退货单号
     */
    @Headers("Content-Type: application/json")
    @POST("api/optimize/return/v2/scan")
    Observable<ResponseBody> checkReturnGoodsScanResult(@HeaderMap Map<String, String> requestHeaders,
                                                  @Body RequestBody params);

    /**
     * 申请产品使用权
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/monetize/product/apply")
    Observable<ResponseBody> monetizeProductApply(@HeaderMap Map<String, String> requestHeaders,
                                            @Body RequestBody params);

    /**
     * 提交单号
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/stock/label/scan/valid/submit")
    Observable<ResponseBody> scanValidSubmit(@HeaderMap Map<String, String> requestHeaders,
                                       @Body RequestBody params);

    /**
     * 提交单号
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/stock/label/scan/submit")
    Observable<ResponseBody> submitScannedResultList(@HeaderMap Map<String, String> requestHeaders,
                                               @Body RequestBody params);

    /**
     * 扫码待标记
     */
    @GET("shopc/stock/list/confirm")
    Observable<ResponseBody> getToBeScannedList(@HeaderMap Map<String, String> requestHeaders,
                                          @QueryMap Map<String, String> params);

    /**
     * 待标记
     */
    @GET("shopc/stock/list/pre")
    Observable<ResponseBody> getToBeLabeledList(@HeaderMap Map<String, String> requestHeaders,
                                          @QueryMap Map<String, String> params);

    /**
     * 获取库存管理标记
     */
    @GET("shopc/stock/list/flag")
    Observable<ResponseBody> getStockManagementABTest(@HeaderMap Map<String, String> requestHeaders,
                                                @QueryMap Map<String, String> params);

    /**
     * 获取未读消息数
     */
    @GET("shopc/stock/list/count")
    Observable<ResponseBody> getStockUnReadNum(@HeaderMap Map<String, String> requestHeaders,
                                         @QueryMap Map<String, String> params);

    /**
     * 是否显示店铺
     */
    @GET("apic/user/auth/shop/v2/isShowShop")
    Observable<ResponseBody> isShowShop(@HeaderMap Map<String, String> requestHeaders,
                                  @QueryMap Map<String, String> params);

    /**
     * 获取资源
     */
    @GET("apic/user/auth/shop/v1/getResources")
    Observable<ResponseBody> getShopResources(@HeaderMap Map<String, String> requestHeaders,
                                        @QueryMap Map<String, String> params);

    /**
     * 获取合作店铺权限
     */
    @GET("shopc/cooperateShop/query/auth")
    Observable<ResponseBody> getShopVerifyAccountManageABTest(@HeaderMap Map<String, String> requestHeaders,
                                                        @QueryMap Map<String, String> params);


    /**
     * 获取店铺中心弹窗
     */
    @GET("shopc/center/popups")
    Observable<ResponseBody> getShopCenterPopupManageInfo(@HeaderMap Map<String, String> requestHeaders);

    /**
     * 获取底部消息
     */
    @GET("shopc/acquisition/message/bottom")
    Observable<ResponseBody> bottomMessage(@HeaderMap Map<String, String> requestHeaders);

    /**
     * 获取浏览后详情
     */
    @GET("apic/user/auth/shop/v1/browseDetailData")
    Observable<ResponseBody> getBrowseRecord(@HeaderMap Map<String, String> requestHeaders,
                                       @QueryMap Map<String, String> params);

    /**
     * 获取收藏后详情
     */
    @GET("apic/user/auth/shop/v1/favoriteDetailData")
    Observable<ResponseBody> getFavoriteRecord(@HeaderMap Map<String, String> requestHeaders,
                                         @QueryMap Map<String, String> params);

    /**
     * 获取拍摄后详情
     */
    @GET("apic/user/auth/shop/v1/customerDetailData")
    Observable<ResponseBody> getUploadRecord(@HeaderMap Map<String, String> requestHeaders,
                                       @QueryMap Map<String, String> params);

    /**
     * Form-encoded, like getCustomer and getProduct under the apic/user/auth/shop/v1 prefix. The
     * record lookups beside it in that prefix are GETs with a query map instead. A caller
     * switching between them must switch from a query map to a field map.
     */
    @FormUrlEncoded
    @POST("apic/user/auth/shop/v1/getUploadType")
    Observable<ResponseBody> getUploadType(@HeaderMap Map<String, String> requestHeaders,
                                     @FieldMap Map<String, String> params);


    /**
     * Retrofit URL-encodes both field names and values itself, so callers must pass them unencoded
     * or they end up encoded twice.
     */
    @FormUrlEncoded
    @POST("apic/user/auth/shop/v1/itemData")
    Observable<ResponseBody> getProduct(@HeaderMap Map<String, String> requestHeaders,
                                  @FieldMap Map<String, String> params);

    /**
     * 获取优惠券筛选条件
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/coupon/list/condition")
    Observable<ResponseBody> getCouponFilters(@HeaderMap Map<String, String> requestHeaders,
                                        @Body RequestBody params);

    /**
     * 获取优惠券列表
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/coupon/list")
    Observable<ResponseBody> getCouponList(@HeaderMap Map<String, String> requestHeaders,
                                     @Body RequestBody params);

    /**
     * 处罚申诉
     */
    @POST("apic/user/auth/shop/punish/appeal")
    Observable<ResponseBody> applyLift(@HeaderMap Map<String, String> requestHeaders,
                                 @Body RequestBody params);

    /**
     * 领取会员权益
     */
    @Headers("Content-Type: application/json")
    @POST("v1/vip/receiveRights")
    Observable<ResponseBody> receiveRights(@HeaderMap Map<String, String> requestHeaders,
                                     @Body RequestBody params);

    /**
     * 设置客户备注
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/customer/setUserRemarkName")
    Observable<ResponseBody> setClientRemark(@HeaderMap Map<String, String> requestHeaders,
                                       @Body RequestBody params);

    /**
     * 卖手优惠券二级页面查询
     */
    @Headers("Content-Type: application/json")
    @POST("shopc/coupon/getAvailableBizBtn")
    Observable<ResponseBody> getAvailableBizBtn(@HeaderMap Map<String, String> requestHeaders,
                                          @Body RequestBody params);


    // 老板版退货列表
    @Headers("Content-Type: application/json")
    @POST("api/optimize/return/refundList")
    Observable<ResponseBody> getShopRefundList(@HeaderMap Map<String, String> requestHeaders,
                                         @Body RequestBody params);

    // cs版确认退货
    @Headers("Content-Type: application/json")
    @POST("api/optimize/return/v2/refundList")
    Observable<ResponseBody> getShopRefundListV2(@HeaderMap Map<String, String> requestHeaders,
                                           @Body RequestBody params);

    // 老板版退货详情
    @Headers("Content-Type: application/json")
    @POST("api/optimize/return/refundDetail")
    Observable<ResponseBody> getShopRefundDetail(@HeaderMap Map<String, String> requestHeaders,
                                           @Body RequestBody params);

    // cs版退货列表确认退货
    @Headers("Content-Type: application/json")
    @POST("api/optimize/return/v2/refundDetail")
    Observable<ResponseBody> getShopUnRefundDetailV2(@HeaderMap Map<String, String> requestHeaders,
                                               @Body RequestBody params);

    // cs版不退货列表
    @Headers("Content-Type: application/json")
    @POST("api/optimize/return/unRefundDetail")
    Observable<ResponseBody> getShopUnRefundDetail(@HeaderMap Map<String, String> requestHeaders,
                                             @Body RequestBody params);

    /**
     * The third refund-detail variant. It has the same RequestBody-and-JSON shape as
     * getShopRefundDetail and getShopUnRefundDetailV2 and differs only in the v3 path segment, so
     * changing version means calling another method with the same kind of argument.
     */
    @Headers("Content-Type: application/json")
    @POST("api/optimize/return/v3/refundDetail")
    Observable<ResponseBody> getShopUnRefundDetailV3(@HeaderMap Map<String, String> requestHeaders,
                                               @Body RequestBody params);

    // 入库单详情
    @Headers("Content-Type: application/json")
    @POST("api/optimize/return/v1/warehousing/detail")
    Observable<ResponseBody> getShopWarehousingDetail(@HeaderMap Map<String, String> requestHeaders,
                                                @Body RequestBody params);

    // 入库单列表
    @Headers("Content-Type: application/json")
    @POST("api/optimize/return/v1/warehousing/select")
    Observable<ResponseBody> getShopWarehousingList(@HeaderMap Map<String, String> requestHeaders,
                                              @Body RequestBody params);

    // cs退货列表ack
    @Headers("Content-Type: application/json")
    @POST("api/optimize/return/ack")
    Observable<ResponseBody> getShopAck(@HeaderMap Map<String, String> requestHeaders,
                                  @Body ShopReturnGoodsRequestEntity params);

    /**
     * Posted under shop/setting, not the shopc or api/optimize prefixes of the nearby return
     * calls; the relative path still resolves against the same base URL.
     */
    @Headers("Content-Type: application/json")
    @POST("shop/setting/queryShopReturnRule")
    Observable<ResponseBody> getShopReturnRule(@HeaderMap Map<String, String> requestHeaders,
                                         @Body RequestBody params);

    /**
     * Takes no parameters, so apart from the caller's headers every call sends the same request.
     */
    @GET("api/optimize/return/v1/failReasonList")
    Observable<ResponseBody> failReasonList(@HeaderMap Map<String, String> requestHeaders);


    /**
     * Shares its path, HTTP method and JSON content type with submitFailReason, so the two send
     * identical requests for identical bodies. What gets submitted depends only on the body the
     * caller builds.
     */
    @Headers("Content-Type: application/json")
    @POST("api/optimize/return/v2/submit")
    Observable<ResponseBody> submitReturnGoodsScannedResultList(@HeaderMap Map<String, String> requestHeaders,
                                                          @Body RequestBody params);

    // 提交失败原因
    @Headers("Content-Type: application/json")
    @POST("api/optimize/return/v2/submit")
    Observable<ResponseBody> submitFailReason(@HeaderMap Map<String, String> requestHeaders,
                                        @Body RequestBody params);

    /**
     * 采购列表
     */
    @GET("api/nationalSelectedShop/purchase/sku/v2")
    Observable<ResponseBody> purchaseSku(@HeaderMap Map<String, String> requestHeaders);

    /**
     * 采购单提交
     */
    @Headers("Content-Type: application/json")
    @POST("api/nationalSelectedShop/purchase/submitOrder")
    Observable<ResponseBody> purchaseSubmitOrder(@HeaderMap Map<String, String> requestHeaders,
                                           @Body RequestBody params);
}
