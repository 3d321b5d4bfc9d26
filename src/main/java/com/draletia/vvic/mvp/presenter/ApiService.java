/*
 * Maps each app-level request name to exactly one call on a networkservice interface. Every method
 * obtains headers through headers(), which constructs a new AppModuleModel per call, then builds
 * the interface via ApiClient.createService and returns the Observable without subscribing,
 * leaving threading and subscription to callers. Arguments pass through unchanged as a string map,
 * a RequestBody, a typed request entity or multipart parts; argument-less methods either send a
 * fresh empty TreeMap or call a header-only interface method. Only pay, getPaymentList,
 * getFavoriteMessage and getMarkets branch; elsewhere the called service method, not the wrapper's
 * name, decides the endpoint, and many wrappers share one endpoint.
 */
package com.draletia.vvic.mvp.presenter;

import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.SubmitOrderBodyEntity;
import com.draletia.vvic.entity.req.BatchSpuAddRequestEntity;
import com.draletia.vvic.entity.req.CalcRefundAmountRequestEntity;
import com.draletia.vvic.entity.req.CancelPintuanOrderInfoRequestEntity;
import com.draletia.vvic.entity.req.CancelPintuanOrderRequestEntity;
import com.draletia.vvic.entity.req.ModelChannelRequestEntity;
import com.draletia.vvic.entity.req.ModelFollowRequestEntity;
import com.draletia.vvic.entity.req.ModelGetFollowStatusRequestEntity;
import com.draletia.vvic.entity.req.ModelListRequestEntity;
import com.draletia.vvic.entity.req.ModelMyFocusRequestEntity;
import com.draletia.vvic.entity.req.PhysicalRefundFeeReqEntity;
import com.draletia.vvic.entity.req.RedDotListRequestEntity;
import com.draletia.vvic.entity.req.ShopReturnGoodsRequestEntity;
import com.draletia.vvic.entity.req.StockBeLabeledConfirmRequestEntity;
import com.draletia.vvic.entity.req.SubmitOrderInfoShopSendRequestEntity;
import com.draletia.vvic.entity.req.SubmitOrderShopSendRequestEntity;
import com.draletia.vvic.entity.req.SubmitPhysicalRefundReqEntity;
import com.draletia.vvic.entity.req.SubmitSendBackRequestEntity;
import com.draletia.vvic.entity.req.SupplierMatchListReqEntity;
import com.draletia.vvic.mvp.model.AppModuleModel;
import com.draletia.vvic.networkservice.ABTestService;
import com.draletia.vvic.networkservice.AccCancellationService;
import com.draletia.vvic.networkservice.AdService;
import com.draletia.vvic.networkservice.AddAlipayService;
import com.draletia.vvic.networkservice.AddCollectionService;
import com.draletia.vvic.networkservice.AddRemindService;
import com.draletia.vvic.networkservice.AddToShopCartService;
import com.draletia.vvic.networkservice.AddressResolveService;
import com.draletia.vvic.networkservice.AfterSalesShopShipService;
import com.draletia.vvic.networkservice.AfterTheDetailsService;
import com.draletia.vvic.networkservice.AppUpdateService;
import com.draletia.vvic.networkservice.ApplyForAfterSalesService;
import com.draletia.vvic.networkservice.BigMemberService;
import com.draletia.vvic.networkservice.BindMobileService;
import com.draletia.vvic.networkservice.BlockShopListService;
import com.draletia.vvic.networkservice.BusinessRecordService;
import com.draletia.vvic.networkservice.CalcRefundAmountService;
import com.draletia.vvic.networkservice.CanOneKeyUploadService;
import com.draletia.vvic.networkservice.SAASPrintInfoService;
import com.draletia.vvic.networkservice.SAASPrintStockInfoService;
import com.draletia.vvic.networkservice.SAASPrintStockReOpenInfoService;
import com.draletia.vvic.networkservice.DeleteUploadHistoryService;
import com.draletia.vvic.networkservice.CancelFocusStallService;
import com.draletia.vvic.networkservice.CancelCollectionService;
import com.draletia.vvic.networkservice.CancelGoodsService;
import com.draletia.vvic.networkservice.CancelOrderService;
import com.draletia.vvic.networkservice.CancelPintuanOrderService;
import com.draletia.vvic.networkservice.ChangeAlipayService;
import com.draletia.vvic.networkservice.ChangeMobileService;
import com.draletia.vvic.networkservice.ChangeOrderUpdateService;
import com.draletia.vvic.networkservice.ChangePwdService;
import com.draletia.vvic.networkservice.ChildClothesService;
import com.draletia.vvic.networkservice.CommentService;
import com.draletia.vvic.networkservice.CommonCenterAdService;
import com.draletia.vvic.networkservice.ConfirmOrderService;
import com.draletia.vvic.networkservice.ContentShopService;
import com.draletia.vvic.networkservice.CouponService;
import com.draletia.vvic.networkservice.CreditGroupService;
import com.draletia.vvic.networkservice.CropImageUploadService;
import com.draletia.vvic.networkservice.CropImgService;
import com.draletia.vvic.networkservice.DefaultAddressSettingService;
import com.draletia.vvic.networkservice.DeleteReceiptAddressService;
import com.draletia.vvic.networkservice.DistributeGoodsService;
import com.draletia.vvic.networkservice.EmailFindPwdService;
import com.draletia.vvic.networkservice.FastDeliveryService;
import com.draletia.vvic.networkservice.FeeTemplateService;
import com.draletia.vvic.networkservice.FirstOrderGuideService;
import com.draletia.vvic.networkservice.FissionMarketingService;
import com.draletia.vvic.networkservice.FocusStallService;
import com.draletia.vvic.networkservice.FollowModelService;
import com.draletia.vvic.networkservice.FollowSupplierService;
import com.draletia.vvic.networkservice.GetAliCloudTokenService;
import com.draletia.vvic.networkservice.GetAreaService;
import com.draletia.vvic.networkservice.GetCancelOrderInfoService;
import com.draletia.vvic.networkservice.GetCancelOrderReasonService;
import com.draletia.vvic.networkservice.GetCancelPintuanOrderInfoService;
import com.draletia.vvic.networkservice.GetCategoryService;
import com.draletia.vvic.networkservice.GetFloorService;
import com.draletia.vvic.networkservice.GetTopCategoryListService;
import com.draletia.vvic.networkservice.GetCityListService;
import com.draletia.vvic.networkservice.GetCityMarketListService;
import com.draletia.vvic.networkservice.GetCollectionCategoryService;
import com.draletia.vvic.networkservice.GetCollectionListService;
import com.draletia.vvic.networkservice.GetCustomerService;
import com.draletia.vvic.networkservice.GetDFSupportService;
import com.draletia.vvic.networkservice.GetDeliveryTimeService;
import com.draletia.vvic.networkservice.GetDescByKeysService;
import com.draletia.vvic.networkservice.GetExpressAmountForChangeOrderService;
import com.draletia.vvic.networkservice.GetExpressListService;
import com.draletia.vvic.networkservice.GetExpressOfShopCartService;
import com.draletia.vvic.networkservice.GetFactoryService;
import com.draletia.vvic.networkservice.GetFocusNewService;
import com.draletia.vvic.networkservice.GetFocusStallListService;
import com.draletia.vvic.networkservice.GetGlobalCartEidsService;
import com.draletia.vvic.networkservice.GetGlobalCartService;
import com.draletia.vvic.networkservice.GetHomeService;
import com.draletia.vvic.networkservice.GetHotSearchService;
import com.draletia.vvic.networkservice.GetHuaweiCloudTokenService;
import com.draletia.vvic.networkservice.GetItemSkuService;
import com.draletia.vvic.networkservice.GetLocationService;
import com.draletia.vvic.networkservice.GetLookingSameService;
import com.draletia.vvic.networkservice.GetMarketCategoryService;
import com.draletia.vvic.networkservice.GetMarketListService;
import com.draletia.vvic.networkservice.GetMarketPropertyService;
import com.draletia.vvic.networkservice.GetMarketService;
import com.draletia.vvic.networkservice.GetMessageListService;
import com.draletia.vvic.networkservice.GetMessageTabCountService;
import com.draletia.vvic.networkservice.GetMessageTotalCountService;
import com.draletia.vvic.networkservice.GetModelFollowStatusService;
import com.draletia.vvic.networkservice.GetModelListService;
import com.draletia.vvic.networkservice.GetMyOrderService;
import com.draletia.vvic.networkservice.GetNewStyleCategoryService;
import com.draletia.vvic.networkservice.GetNewStyleFilterService;
import com.draletia.vvic.networkservice.GetNewStyleService;
import com.draletia.vvic.networkservice.GetNextLevelBabyPropsService;
import com.draletia.vvic.networkservice.GetOrderAccessTokenService;
import com.draletia.vvic.networkservice.GetOrderAmountForExpressService;
import com.draletia.vvic.networkservice.GetOrderCountService;
import com.draletia.vvic.networkservice.GetOrderDetailService;
import com.draletia.vvic.networkservice.GetOrderPurchaseRecordService;
import com.draletia.vvic.networkservice.GetOrderRefundDetailService;
import com.draletia.vvic.networkservice.GetPaymentListService;
import com.draletia.vvic.networkservice.GetPhysicalHomeAdService;
import com.draletia.vvic.networkservice.LaunchAdService;
import com.draletia.vvic.networkservice.GetPhysicalHomeService;
import com.draletia.vvic.networkservice.GetPhysicalProductSearchResultService;
import com.draletia.vvic.networkservice.GetProductAllImageService;
import com.draletia.vvic.networkservice.GetProductCategoryService;
import com.draletia.vvic.networkservice.GetProductDetailService;
import com.draletia.vvic.networkservice.GetProductSearchResultService;
import com.draletia.vvic.networkservice.GetRankingListService;
import com.draletia.vvic.networkservice.GetReceiptAddressListService;
import com.draletia.vvic.networkservice.GetRechargeAlipayTokenService;
import com.draletia.vvic.networkservice.GetRechargeService;
import com.draletia.vvic.networkservice.GetRechargeTypeService;
import com.draletia.vvic.networkservice.GetRechargeWxpayTokenService;
import com.draletia.vvic.networkservice.GetRefundNoticeService;
import com.draletia.vvic.networkservice.GetReturnDetailService;
import com.draletia.vvic.networkservice.GetReturnReasonService;
import com.draletia.vvic.networkservice.GetReturnRecordService;
import com.draletia.vvic.networkservice.GetReturnRequestService;
import com.draletia.vvic.networkservice.GetSearchConnectService;
import com.draletia.vvic.networkservice.GetSendRecordService;
import com.draletia.vvic.networkservice.GetShopCartCountService;
import com.draletia.vvic.networkservice.GetShopCartService;
import com.draletia.vvic.networkservice.GetShopMainInfoService;
import com.draletia.vvic.networkservice.GetSplitOrderService;
import com.draletia.vvic.networkservice.GetStallHomeListService;
import com.draletia.vvic.networkservice.GetStallHomeService;
import com.draletia.vvic.networkservice.GetStockOrderInfoService;
import com.draletia.vvic.networkservice.GetSubmitOrderInfoService;
import com.draletia.vvic.networkservice.GetTaobaoImgService;
import com.draletia.vvic.networkservice.GetTbUploadBabyPropsService;
import com.draletia.vvic.networkservice.GetTbUploadEditInfoService;
import com.draletia.vvic.networkservice.GetTradeRecordService;
import com.draletia.vvic.networkservice.GetUploadHistoryService;
import com.draletia.vvic.networkservice.GetUserBindStateService;
import com.draletia.vvic.networkservice.GetUserDetailService;
import com.draletia.vvic.networkservice.GetUserInfoService;
import com.draletia.vvic.networkservice.GoldShopService;
import com.draletia.vvic.networkservice.GoodsInStockService;
import com.draletia.vvic.networkservice.GuideSelectShopTypeService;
import com.draletia.vvic.networkservice.H5HandoffTicketService;
import com.draletia.vvic.networkservice.ImageSearchResultService;
import com.draletia.vvic.networkservice.ImmediateBuyService;
import com.draletia.vvic.networkservice.InputInfoValidateService;
import com.draletia.vvic.networkservice.InstalledAppUploadService;
import com.draletia.vvic.networkservice.IsCanReturnService;
import com.draletia.vvic.networkservice.IsProductHadUploadService;
import com.draletia.vvic.networkservice.IsStallService;
import com.draletia.vvic.networkservice.IsTaobaoBuyedService;
import com.draletia.vvic.networkservice.IsUserHadPwdService;
import com.draletia.vvic.networkservice.ItemIdsService;
import com.draletia.vvic.networkservice.KsUploadService;
import com.draletia.vvic.networkservice.LiveResourceService;
import com.draletia.vvic.networkservice.LogoutService;
import com.draletia.vvic.networkservice.MarketCommodityService;
import com.draletia.vvic.networkservice.MemberBenefitsService;
import com.draletia.vvic.networkservice.ModelZoneService;
import com.draletia.vvic.networkservice.ModifyMobileService;
import com.draletia.vvic.networkservice.MyOrderPhysicalService;
import com.draletia.vvic.networkservice.NewStyleService;
import com.draletia.vvic.networkservice.NewUserGuideService;
import com.draletia.vvic.networkservice.NewUserZoneService;
import com.draletia.vvic.networkservice.OperationDataService;
import com.draletia.vvic.networkservice.PaymentService;
import com.draletia.vvic.networkservice.PhysicalGetMarketListService;
import com.draletia.vvic.networkservice.PhysicalRefundService;
import com.draletia.vvic.networkservice.PhysicalStallEnterService;
import com.draletia.vvic.networkservice.PinChaChaService;
import com.draletia.vvic.networkservice.ProductActivityService;
import com.draletia.vvic.networkservice.ProductMiddleService;
import com.draletia.vvic.networkservice.ProductSaleOutService;
import com.draletia.vvic.networkservice.ProductTakeDownService;
import com.draletia.vvic.networkservice.ProductZoneService;
import com.draletia.vvic.networkservice.ProxyOrderService;
import com.draletia.vvic.networkservice.RankingHomeService;
import com.draletia.vvic.networkservice.RankingV2Service;
import com.draletia.vvic.networkservice.RawDataService;
import com.draletia.vvic.networkservice.RealAuthService;
import com.draletia.vvic.networkservice.RedDotListService;
import com.draletia.vvic.networkservice.RefundShopSendService;
import com.draletia.vvic.networkservice.RefuseReasonService;
import com.draletia.vvic.networkservice.ReportService;
import com.draletia.vvic.networkservice.ResetPwdService;
import com.draletia.vvic.networkservice.ReturnChangeExpressService;
import com.draletia.vvic.networkservice.ReturnRecordService;
import com.draletia.vvic.networkservice.ReturnRequestService;
import com.draletia.vvic.networkservice.SAASAccountCheckingDetailService;
import com.draletia.vvic.networkservice.SAASAccountCheckingService;
import com.draletia.vvic.networkservice.SAASAddCustomerService;
import com.draletia.vvic.networkservice.SAASBillRecordService;
import com.draletia.vvic.networkservice.SAASBillService;
import com.draletia.vvic.networkservice.SAASChangeOrderService;
import com.draletia.vvic.networkservice.SAASChangeProductPriceService;
import com.draletia.vvic.networkservice.SAASChangeReceivableService;
import com.draletia.vvic.networkservice.SAASChangeSkuPriceService;
import com.draletia.vvic.networkservice.SAASCustomerDetailService;
import com.draletia.vvic.networkservice.SAASDeleteOrderService;
import com.draletia.vvic.networkservice.SAASDeleteReceivableService;
import com.draletia.vvic.networkservice.SAASEditCustomerService;
import com.draletia.vvic.networkservice.SAASGetAuthService;
import com.draletia.vvic.networkservice.SAASGetCustomerListService;
import com.draletia.vvic.networkservice.SAASGetProductCategoryService;
import com.draletia.vvic.networkservice.SAASGetProductListService;
import com.draletia.vvic.networkservice.SAASGetProductPriceService;
import com.draletia.vvic.networkservice.SAASGetSkuPriceService;
import com.draletia.vvic.networkservice.SAASQueryOrderService;
import com.draletia.vvic.networkservice.SAASReceivableService;
import com.draletia.vvic.networkservice.SAASSelectProductDiscountService;
import com.draletia.vvic.networkservice.SAASSelectProductSkuService;
import com.draletia.vvic.networkservice.SAASVipLevelService;
import com.draletia.vvic.networkservice.SSOInfoService;
import com.draletia.vvic.networkservice.SaleZoneService;
import com.draletia.vvic.networkservice.SaveBrowseHistoryService;
import com.draletia.vvic.networkservice.SaveReceiptAddressService;
import com.draletia.vvic.networkservice.SearchPageBannerService;
import com.draletia.vvic.networkservice.SelectFavoriteService;
import com.draletia.vvic.networkservice.SelectedProductsService;
import com.draletia.vvic.networkservice.ShopCartCollectionService;
import com.draletia.vvic.networkservice.ShopCartDeleteService;
import com.draletia.vvic.networkservice.ShopCartUpdateService;
import com.draletia.vvic.networkservice.ShopCenterService;
import com.draletia.vvic.networkservice.ShopDeliveryFeeSetService;
import com.draletia.vvic.networkservice.ShopSendService;
import com.draletia.vvic.networkservice.SpecialOfferService;
import com.draletia.vvic.networkservice.SetMessageSingleReadService;
import com.draletia.vvic.networkservice.SpellGroupService;
import com.draletia.vvic.networkservice.SplitInspenctionService;
import com.draletia.vvic.networkservice.StallAfterTheDetailsService;
import com.draletia.vvic.networkservice.StallEnterService;
import com.draletia.vvic.networkservice.StallHomeCategoryService;
import com.draletia.vvic.networkservice.StallMoveService;
import com.draletia.vvic.networkservice.StallSearchResultService;
import com.draletia.vvic.networkservice.StallVipService;
import com.draletia.vvic.networkservice.StallShopService;
import com.draletia.vvic.networkservice.StockStatusService;
import com.draletia.vvic.networkservice.StrengthIntroduceBtnService;
import com.draletia.vvic.networkservice.StrengthQualityService;
import com.draletia.vvic.networkservice.SubjectCategoryService;
import com.draletia.vvic.networkservice.SubmitFeedbackService;
import com.draletia.vvic.networkservice.SubmitGetCashService;
import com.draletia.vvic.networkservice.SubmitOrderService;
import com.draletia.vvic.networkservice.SupplierService;
import com.draletia.vvic.networkservice.TbCateService;
import com.draletia.vvic.networkservice.TbUploadService;
import com.draletia.vvic.networkservice.TencentImService;
import com.draletia.vvic.networkservice.TrackListService;
import com.draletia.vvic.networkservice.UnfollowModelService;
import com.draletia.vvic.networkservice.UpdateDeviceInfoService;
import com.draletia.vvic.networkservice.UploadTaobaoErrorService;
import com.draletia.vvic.networkservice.UploadWxHistoryService;
import com.draletia.vvic.networkservice.UserTokenService;
import com.draletia.vvic.networkservice.UtmService;
import com.draletia.vvic.networkservice.WeiXinMiniprogramService;
import com.lorlavik.lib.common.network.ApiClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 接口入口：每个方法用当前请求头（见 AppModuleModel）调用 networkservice 中对应的 Retrofit 接口，
 * 不带参数的查询接口发送空参数表。
 */
public class ApiService {

    /**
     * Nothing is cached in a field: each call constructs AppModuleModel anew, so credentials are
     * read from AppConfig and the header map is produced per request. Any exception thrown while
     * building it propagates synchronously to the wrapper's caller, before an Observable exists.
     */
    private static Map<String, String> headers() {
        return new AppModuleModel().getHeaders();
    }

    /**
     * 支付：1 订单改价（addPayNo），2 提交订单，3 退款单补差价，其他（入驻等）走入驻支付
     */
    public static Observable<ResponseBody> pay(Map<String, String> params, int payType) {
        // The proxy is built once before the switch, and headers() runs only inside the chosen
        // branch. Any payType other than 1, 2 or 3 falls to default: pay(params, 3) calls
        // payForReturnRequest, while pay(params, 0), pay(params, 7) and pay(params, -1) all call
        // stallVipPay.
        PaymentService service = ApiClient.createService(PaymentService.class);
        switch (payType) {
            case 1:
                return service.payForChangeOrder(headers(), params);
            case 2:
                return service.payForSubmitOrder(headers(), params);
            case 3:
                return service.payForReturnRequest(headers(), params);
            default:
                return service.stallVipPay(headers(), params);
        }
    }

    /**
     * 支付方式列表，类型同 pay
     */
    public static Observable<ResponseBody> getPaymentList(Map<String, String> params, int paymentType) {
        // Uses the same numbering as pay, so one integer selects both the method list and the
        // later payment call. For example, 2 pairs getForSubmitOrder with payForSubmitOrder, and
        // every unmatched value pairs getStallVipList with stallVipPay. The no-argument
        // getPaymentList overload and requestSimple bypass this switch.
        GetPaymentListService service = ApiClient.createService(GetPaymentListService.class);
        switch (paymentType) {
            case 1:
                return service.getForChangeOrder(headers(), params);
            case 2:
                return service.getForSubmitOrder(headers(), params);
            case 3:
                return service.getForReturnRequest(headers(), params);
            default:
                return service.getStallVipList(headers(), params);
        }
    }

    /**
     * requestEmptyResult calls the same BusinessRecordService.createAdvertiseAccount but always
     * with an empty map, so only this overload forwards caller parameters.
     */
    public static Observable<ResponseBody> accountLogin(Map<String, String> params) {
        return ApiClient.createService(BusinessRecordService.class).createAdvertiseAccount(headers(), params);
    }

    public static Observable<ResponseBody> addClient(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).addClient(headers(), body);
    }

    public static Observable<ResponseBody> addOrderRemind(RequestBody body) {
        return ApiClient.createService(AddRemindService.class).remind(headers(), body);
    }

    /**
     * postShopProtocol calls confirmProtocol on the same BusinessRecordService interface.
     */
    public static Observable<ResponseBody> advertiseProtocol(RequestBody body) {
        return ApiClient.createService(BusinessRecordService.class).getAdvertiseProtocol(headers(), body);
    }

    /**
     * getAfterSalesTypes follows the same empty-map pattern on PhysicalRefundService, so neither
     * sends any caller input.
     */
    public static Observable<ResponseBody> afterSalesStatus() {
        return ApiClient.createService(PhysicalRefundService.class).getPhysicalAfterSalesStatus(headers(), new TreeMap<String, String>());
    }

    /**
     * AppModuleModel.applyAfterSalesFilter and getApplyAfterSalesOrders reach other methods of
     * this same AfterSalesShopShipService.
     */
    public static Observable<ResponseBody> applyAfterSalesReturn(RequestBody body) {
        return ApiClient.createService(AfterSalesShopShipService.class).applyAfterSalesReturn(headers(), body);
    }

    /**
     * submitAndReturn, getReasonForReturnFee(RequestBody) and getReverseReasons are the other
     * wrappers on ApplyForAfterSalesService.
     */
    public static Observable<ResponseBody> applyForAfterSales(RequestBody body) {
        return ApiClient.createService(ApplyForAfterSalesService.class).getData(headers(), body);
    }

    public static Observable<ResponseBody> applyOrderRefund(RequestBody body) {
        return ApiClient.createService(PhysicalRefundService.class).getPhysicalApplyRefundList(headers(), body);
    }

    /**
     * submitBatchSelect calls add on the same AddToShopCartService with a BatchSelectBodyEntity
     * instead of this BatchSpuAddRequestEntity.
     */
    public static Observable<ResponseBody> batchSpuAdd(BatchSpuAddRequestEntity entity) {
        return ApiClient.createService(AddToShopCartService.class).batchSpuAdd(headers(), entity);
    }

    /**
     * bindBankAccount goes to AddAlipayService.add instead; this one uses
     * ChangeAlipayService.change.
     */
    public static Observable<ResponseBody> bindBank(Map<String, String> params) {
        return ApiClient.createService(ChangeAlipayService.class).change(headers(), params);
    }

    public static Observable<ResponseBody> bindBankAccount(Map<String, String> params) {
        return ApiClient.createService(AddAlipayService.class).add(headers(), params);
    }

    public static Observable<ResponseBody> calcRefundAmount(CalcRefundAmountRequestEntity entity) {
        return ApiClient.createService(CalcRefundAmountService.class).calcRefundAmount(headers(), entity);
    }

    /**
     * getExpressAmountForChangeOrder calls get on this same interface with its own params; this
     * one calls calculatePrice.
     */
    public static Observable<ResponseBody> calculateExpressAndGoodsPrice(Map<String, String> params) {
        return ApiClient.createService(GetExpressAmountForChangeOrderService.class).calculatePrice(headers(), params);
    }

    /**
     * checkOrderMinimum, getTbUploadTools, getUploadChannel, submitToolId and submitUploadCheck
     * are the other wrappers on CanOneKeyUploadService.
     */
    public static Observable<ResponseBody> canOneKeyUpload(Map<String, String> params) {
        return ApiClient.createService(CanOneKeyUploadService.class).is(headers(), params);
    }

    /**
     * getCancelOrderInfo and getCancelOrderReasons go to separate services, not
     * CancelOrderService.
     */
    public static Observable<ResponseBody> cancelOrder(Map<String, String> params) {
        return ApiClient.createService(CancelOrderService.class).cancel(headers(), params);
    }

    /**
     * getCancelOrderGoods and queryCancelOrderGoodsFee call getCancelGoodsList and getCancleFee on
     * this same CancelGoodsService.
     */
    public static Observable<ResponseBody> cancelOrderGoods(RequestBody body) {
        return ApiClient.createService(CancelGoodsService.class).sureCancelGoods(headers(), body);
    }

    /**
     * getCancelPintuanOrderInfo uses a different entity type and a different service.
     */
    public static Observable<ResponseBody> cancelPintuanOrder(CancelPintuanOrderRequestEntity entity) {
        return ApiClient.createService(CancelPintuanOrderService.class).cancel(headers(), entity);
    }

    /**
     * getStockPreWarehousing and getScannedResultForWarehousing are the related pre-warehousing
     * calls on ShopCenterService.
     */
    public static Observable<ResponseBody> cancelPreWarehousing(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).cancelPreWarehousing(headers(), body);
    }

    public static Observable<ResponseBody> cancelReturnBack(RequestBody body) {
        return ApiClient.createService(GetSendRecordService.class).cancelReturn(headers(), body);
    }

    /**
     * shopSendCancelOrder uses cancelShipOrder on the same ShopSendService, not sureCancle.
     */
    public static Observable<ResponseBody> cancelShopSendOrder(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).sureCancle(headers(), body);
    }

    /**
     * The Map overload sends to ChangeMobileService.change, and the RequestBody overload below
     * goes to ModifyMobileService. The argument's static type therefore picks the service, and a
     * bare null argument does not compile because both overloads apply.
     */
    public static Observable<ResponseBody> changeMobile(Map<String, String> params) {
        return ApiClient.createService(ChangeMobileService.class).change(headers(), params);
    }

    /**
     * AppModuleModel.modifyMobile calls modifyMobile on this same interface; this overload calls
     * modifyMobileRelogin.
     */
    public static Observable<ResponseBody> changeMobile(RequestBody body) {
        return ApiClient.createService(ModifyMobileService.class).modifyMobileRelogin(headers(), body);
    }

    /**
     * resetPassword and verifyEmailCode go to ResetPwdService and EmailFindPwdService, not
     * ChangePwdService.
     */
    public static Observable<ResponseBody> changePassword(Map<String, String> params) {
        return ApiClient.createService(ChangePwdService.class).change(headers(), params);
    }

    /**
     * getPayment is the matching call on GetRechargeWxpayTokenService.
     */
    public static Observable<ResponseBody> charge(Map<String, String> params) {
        return ApiClient.createService(GetRechargeAlipayTokenService.class).get(headers(), params);
    }

    /**
     * deactivateAccount posts to submitCancellation on this same AccCancellationService; this
     * check sends headers only.
     */
    public static Observable<ResponseBody> checkAccountCancellation() {
        return ApiClient.createService(AccCancellationService.class).checkQualification(headers());
    }

    /**
     * postBizType makes this identical call to ShopCenterService.getAvailableBizBtn, so the two
     * differ only in the body their callers build.
     */
    public static Observable<ResponseBody> checkCouponAvailable(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getAvailableBizBtn(headers(), body);
    }

    public static Observable<ResponseBody> checkDfSupport(RequestBody body) {
        return ApiClient.createService(GetDFSupportService.class).getDFSupport(headers(), body);
    }

    public static Observable<ResponseBody> checkIsStall() {
        return ApiClient.createService(IsStallService.class).is(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> checkOrderMinimum(RequestBody body) {
        return ApiClient.createService(CanOneKeyUploadService.class).checkBatchUploadOrderMinimum(headers(), body);
    }

    public static Observable<ResponseBody> checkProductUploaded(Map<String, String> params) {
        return ApiClient.createService(IsProductHadUploadService.class).is(headers(), params);
    }

    /**
     * No caller input is sent; the raw ResponseBody is returned for the caller to parse.
     */
    public static Observable<ResponseBody> checkUpdate() {
        return ApiClient.createService(AppUpdateService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> clickBroadcast(RequestBody body) {
        return ApiClient.createService(GetHomeService.class).broadcastClick(headers(), body);
    }

    /**
     * confirmAdvertise and postShopProtocol call sibling confirm methods on the same
     * BusinessRecordService.
     */
    public static Observable<ResponseBody> confirmContract(RequestBody body) {
        return ApiClient.createService(BusinessRecordService.class).confirmStrength(headers(), body);
    }

    public static Observable<ResponseBody> confirmAdvertise(RequestBody body) {
        return ApiClient.createService(BusinessRecordService.class).confirmAdvertise(headers(), body);
    }

    /**
     * confirmShopSendBilling calls confirmAcount on the same ShopSendService instead of
     * batchConfirmBilling.
     */
    public static Observable<ResponseBody> confirmShopSendBatchBilling(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).batchConfirmBilling(headers(), body);
    }

    public static Observable<ResponseBody> confirmShopSendBilling(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).confirmAcount(headers(), body);
    }

    /**
     * getWaitToConfirmStock reads getWaitConfirmList from this same StockStatusService.
     */
    public static Observable<ResponseBody> confirmStock(RequestBody body) {
        return ApiClient.createService(StockStatusService.class).saveConfirmList(headers(), body);
    }

    /**
     * submitStockLabels and printStockRelabels take the same StockBeLabeledConfirmRequestEntity
     * but call submitLabel and reLabel instead of outOfStockConfirm.
     */
    public static Observable<ResponseBody> confirmStockBeLabeled(StockBeLabeledConfirmRequestEntity entity) {
        return ApiClient.createService(ShopCenterService.class).outOfStockConfirm(headers(), entity);
    }

    public static Observable<ResponseBody> submitStockLabels(StockBeLabeledConfirmRequestEntity entity) {
        return ApiClient.createService(ShopCenterService.class).submitLabel(headers(), entity);
    }

    /**
     * requestPayment is an identical wrapper around PaymentService.payOrderRequest.
     */
    public static Observable<ResponseBody> createPayment(RequestBody body) {
        return ApiClient.createService(PaymentService.class).payOrderRequest(headers(), body);
    }

    /**
     * submitProxyOrder uses proxySubmit on this same ProxyOrderService.
     */
    public static Observable<ResponseBody> createProxyOrder(RequestBody body) {
        return ApiClient.createService(ProxyOrderService.class).proxyCalculate(headers(), body);
    }

    public static Observable<ResponseBody> createSaasBillOrder(Map<String, String> params) {
        return ApiClient.createService(SAASBillService.class).bill(headers(), params);
    }

    /**
     * Image uploads go through CropImageUploadService in the uploadImage wrappers; this one only
     * calls CropImgService.toCrop with params.
     */
    public static Observable<ResponseBody> cropImage(Map<String, String> params) {
        return ApiClient.createService(CropImgService.class).toCrop(headers(), params);
    }

    public static Observable<ResponseBody> deactivateAccount(RequestBody body) {
        return ApiClient.createService(AccCancellationService.class).submitCancellation(headers(), body);
    }

    public static Observable<ResponseBody> delayShip(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).delaySend(headers(), body);
    }

    public static Observable<ResponseBody> deleteCartItems(Map<String, String> params) {
        return ApiClient.createService(ShopCartDeleteService.class).delete(headers(), params);
    }

    /**
     * The call goes to ShopCartCollectionService.move, not ShopCartDeleteService, which
     * deleteCartItems uses.
     */
    public static Observable<ResponseBody> deleteCarts(Map<String, String> params) {
        return ApiClient.createService(ShopCartCollectionService.class).move(headers(), params);
    }

    public static Observable<ResponseBody> deleteRecords(Map<String, String> params) {
        return ApiClient.createService(DeleteUploadHistoryService.class).delete(headers(), params);
    }

    /**
     * submitReceiptAddress is an identical wrapper around SaveReceiptAddressService.save.
     */
    public static Observable<ResponseBody> editAddress(Map<String, String> params) {
        return ApiClient.createService(SaveReceiptAddressService.class).save(headers(), params);
    }

    /**
     * AppModuleModel.getTbUploadInfo calls getUploadInfo on this same interface with a body
     * instead of a map.
     */
    public static Observable<ResponseBody> editUploadInfo(Map<String, String> params) {
        return ApiClient.createService(GetTbUploadEditInfoService.class).get(headers(), params);
    }

    /**
     * The interface method takes headers only; submitQGHYOrder posts to purchaseSubmitOrder on the
     * same ShopCenterService.
     */
    public static Observable<ResponseBody> enterQghyPurchase() {
        return ApiClient.createService(ShopCenterService.class).purchaseSku(headers());
    }

    public static Observable<ResponseBody> expressList() {
        return ApiClient.createService(GetExpressListService.class).get(headers(), new TreeMap<String, String>());
    }

    /**
     * getFeeTemplate calls setDefaultTemplate and getFeeTemplateDetail calls getFeeTemplateDetail
     * on this same FeeTemplateService; this one calls deleteTemplate.
     */
    public static Observable<ResponseBody> feeTemplate(RequestBody body) {
        return ApiClient.createService(FeeTemplateService.class).deleteTemplate(headers(), body);
    }

    /**
     * findMarkets calls getRecommendShopList on this same GetMarketListService; this one calls
     * getAttentionShopList.
     */
    public static Observable<ResponseBody> findMarket(Map<String, String> params) {
        return ApiClient.createService(GetMarketListService.class).getAttentionShopList(headers(), params);
    }

    public static Observable<ResponseBody> findMarkets(Map<String, String> params) {
        return ApiClient.createService(GetMarketListService.class).getRecommendShopList(headers(), params);
    }

    public static Observable<ResponseBody> followModel(ModelFollowRequestEntity entity) {
        return ApiClient.createService(FollowModelService.class).follow(headers(), entity);
    }

    /**
     * Takes the same ModelFollowRequestEntity as followModel, but sends it to
     * UnfollowModelService.unfollow.
     */
    public static Observable<ResponseBody> followModelV2(ModelFollowRequestEntity entity) {
        return ApiClient.createService(UnfollowModelService.class).unfollow(headers(), entity);
    }

    public static Observable<ResponseBody> getABTestMyOrder(RequestBody body) {
        return ApiClient.createService(ABTestService.class).getMyOrderABTest(headers(), body);
    }

    /**
     * getAccountCheckingDetail uses the separate SAASAccountCheckingDetailService.
     */
    public static Observable<ResponseBody> getAccountChecking(Map<String, String> params) {
        return ApiClient.createService(SAASAccountCheckingService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getAccountCheckingDetail(Map<String, String> params) {
        return ApiClient.createService(SAASAccountCheckingDetailService.class).get(headers(), params);
    }

    /**
     * getActivityGoodsByTag and getActivityGoodsByTagSort make this identical call to
     * SaleZoneService.getSaleZoneActivity, so any difference comes only from the body each caller
     * builds.
     */
    public static Observable<ResponseBody> getActivityGoods(RequestBody body) {
        return ApiClient.createService(SaleZoneService.class).getSaleZoneActivity(headers(), body);
    }

    /**
     * Same endpoint and arguments as getActivityGoods.
     */
    public static Observable<ResponseBody> getActivityGoodsByTag(RequestBody body) {
        return ApiClient.createService(SaleZoneService.class).getSaleZoneActivity(headers(), body);
    }

    /**
     * Same endpoint and arguments as getActivityGoods.
     */
    public static Observable<ResponseBody> getActivityGoodsByTagSort(RequestBody body) {
        return ApiClient.createService(SaleZoneService.class).getSaleZoneActivity(headers(), body);
    }

    public static Observable<ResponseBody> getAd(RequestBody body) {
        return ApiClient.createService(AdService.class).adClick(headers(), body);
    }

    /**
     * adHostingList, adHostingPass and adHostingRefuse are reached through the next three wrappers
     * on this same AdService.
     */
    public static Observable<ResponseBody> getAdHostingDetail(RequestBody body) {
        return ApiClient.createService(AdService.class).adHostingDetail(headers(), body);
    }

    public static Observable<ResponseBody> getAdHostingList(RequestBody body) {
        return ApiClient.createService(AdService.class).adHostingList(headers(), body);
    }

    public static Observable<ResponseBody> passAdHosting(RequestBody body) {
        return ApiClient.createService(AdService.class).adHostingPass(headers(), body);
    }

    public static Observable<ResponseBody> refuseAdHosting(RequestBody body) {
        return ApiClient.createService(AdService.class).adHostingRefuse(headers(), body);
    }

    /**
     * getShopProxyOrderDetails is an identical wrapper around
     * ProxyOrderService.getProxyOrderDetail.
     */
    public static Observable<ResponseBody> getAdOrderDetail(RequestBody body) {
        return ApiClient.createService(ProxyOrderService.class).getProxyOrderDetail(headers(), body);
    }

    /**
     * getOrderPhysicalDetails is an identical wrapper around
     * MyOrderPhysicalService.getOrderDetails.
     */
    public static Observable<ResponseBody> getAdOrderInfo(RequestBody body) {
        return ApiClient.createService(MyOrderPhysicalService.class).getOrderDetails(headers(), body);
    }

    public static Observable<ResponseBody> getAdvertiseAccount() {
        return ApiClient.createService(BusinessRecordService.class).getAdvertiseAccount(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getAdvertiseRecords(RequestBody body) {
        return ApiClient.createService(BusinessRecordService.class).getAdvertiseList(headers(), body);
    }

    /**
     * getAfterSalesDetail, whose name differs by one letter, calls AfterTheDetailsService.get
     * instead, so the two are not interchangeable.
     */
    public static Observable<ResponseBody> getAfterSaleDetail(RequestBody body) {
        return ApiClient.createService(PhysicalRefundService.class).getPhysicalAfterSalesDetails(headers(), body);
    }

    public static Observable<ResponseBody> getAfterSalesDetail(RequestBody body) {
        return ApiClient.createService(AfterTheDetailsService.class).get(headers(), body);
    }

    public static Observable<ResponseBody> getAfterSalesTypes() {
        return ApiClient.createService(PhysicalRefundService.class).getAfterSalesType(headers(), new TreeMap<String, String>());
    }

    /**
     * getHuaweiCloudToken takes a body, while this one sends only an empty TreeMap.
     */
    public static Observable<ResponseBody> getAliCloudToken() {
        return ApiClient.createService(GetAliCloudTokenService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getApplyAfterSalesOrders(RequestBody body) {
        return ApiClient.createService(AfterSalesShopShipService.class).applyAfterSalesOrders(headers(), body);
    }

    public static Observable<ResponseBody> getAttentionList(Map<String, String> params) {
        return ApiClient.createService(NewUserGuideService.class).getAttentionList(headers(), params);
    }

    public static Observable<ResponseBody> getAttentionOldItems(Map<String, String> params) {
        return ApiClient.createService(StrengthQualityService.class).getAttentionOldItem(headers(), params);
    }

    public static Observable<ResponseBody> getAttentionOldShop(Map<String, String> params) {
        return ApiClient.createService(StrengthQualityService.class).getAttentionOldShop(headers(), params);
    }

    public static Observable<ResponseBody> getAuthInfoNeeded() {
        return ApiClient.createService(GetHomeService.class).isAuthInfoNeeded(headers());
    }

    public static Observable<ResponseBody> getAwakeScreen() {
        return ApiClient.createService(SelectFavoriteService.class).getAwakeScreen(headers());
    }

    public static Observable<ResponseBody> getBannerList(Map<String, String> params) {
        return ApiClient.createService(StrengthQualityService.class).getSlzzEnBanner(headers(), params);
    }

    /**
     * The only wrapper with an extra String argument: bizType goes after the body to
     * GetPaymentListService.mergePayment, and that interface's declaration decides how it reaches
     * the request.
     */
    public static Observable<ResponseBody> getBatchPayNo(RequestBody body, String bizType) {
        return ApiClient.createService(GetPaymentListService.class).mergePayment(headers(), body, bizType);
    }

    public static Observable<ResponseBody> getBigMemberCenter(Map<String, String> params) {
        return ApiClient.createService(BigMemberService.class).getBigMemberInfo(headers(), params);
    }

    public static Observable<ResponseBody> getBilityFilter() {
        return ApiClient.createService(GetFactoryService.class).getFilterBility(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getBillRecords(Map<String, String> params) {
        return ApiClient.createService(SAASBillRecordService.class).get(headers(), params);
    }

    /**
     * addBlockShop and cancelBlockShop call add and cancel on this same BlockShopListService.
     */
    public static Observable<ResponseBody> getBlockShopList(RequestBody body) {
        return ApiClient.createService(BlockShopListService.class).get(headers(), body);
    }

    public static Observable<ResponseBody> addBlockShop(RequestBody body) {
        return ApiClient.createService(BlockShopListService.class).add(headers(), body);
    }

    public static Observable<ResponseBody> cancelBlockShop(RequestBody body) {
        return ApiClient.createService(BlockShopListService.class).cancel(headers(), body);
    }

    public static Observable<ResponseBody> getBroadcastInfo(RequestBody body) {
        return ApiClient.createService(GetMessageListService.class).getBroadcastList(headers(), body);
    }

    public static Observable<ResponseBody> getCancelOrderGoods(RequestBody body) {
        return ApiClient.createService(CancelGoodsService.class).getCancelGoodsList(headers(), body);
    }

    public static Observable<ResponseBody> getCancelOrderInfo(Map<String, String> params) {
        return ApiClient.createService(GetCancelOrderInfoService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getCancelOrderReasons() {
        return ApiClient.createService(GetCancelOrderReasonService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getCancelPintuanOrderInfo(CancelPintuanOrderInfoRequestEntity entity) {
        return ApiClient.createService(GetCancelPintuanOrderInfoService.class).get(headers(), entity);
    }

    /**
     * The no-argument overload sends an empty map to FastDeliveryService.category, not to
     * GetCategoryService as the Map overload does.
     */
    public static Observable<ResponseBody> getCategories() {
        return ApiClient.createService(FastDeliveryService.class).category(headers(), new TreeMap<String, String>());
    }

    /**
     * getCategory() makes this same GetCategoryService.get call with an empty map.
     */
    public static Observable<ResponseBody> getCategories(Map<String, String> params) {
        return ApiClient.createService(GetCategoryService.class).get(headers(), params);
    }

    /**
     * Behaves as getCategories(new TreeMap<>()).
     */
    public static Observable<ResponseBody> getCategory() {
        return ApiClient.createService(GetCategoryService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getClassification() {
        return ApiClient.createService(GetTopCategoryListService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getChildCategories(Map<String, String> params) {
        return ApiClient.createService(ChildClothesService.class).getChildCategory(headers(), params);
    }

    public static Observable<ResponseBody> getChildClothes(Map<String, String> params) {
        return ApiClient.createService(ChildClothesService.class).getChildClothes(headers(), params);
    }

    public static Observable<ResponseBody> getChildMarket() {
        return ApiClient.createService(ChildClothesService.class).getChildMarket(headers());
    }

    public static Observable<ResponseBody> getCityAreaFilter() {
        return ApiClient.createService(GetFactoryService.class).getFilterCityArea(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getCityList() {
        return ApiClient.createService(GetCityListService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getCityMarketList() {
        return ApiClient.createService(GetCityMarketListService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getClientDetailInfo(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getClientDetail(headers(), body);
    }

    public static Observable<ResponseBody> getCmdContent(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getPrintCmd(headers(), body);
    }

    /**
     * getCollectionCategory is an identical wrapper around GetCollectionCategoryService.get.
     */
    public static Observable<ResponseBody> getCollectionCategories(Map<String, String> params) {
        return ApiClient.createService(GetCollectionCategoryService.class).get(headers(), params);
    }

    /**
     * Same endpoint and arguments as getCollectionCategories.
     */
    public static Observable<ResponseBody> getCollectionCategory(Map<String, String> params) {
        return ApiClient.createService(GetCollectionCategoryService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getCollectionFavoriteDays(Map<String, String> params) {
        return ApiClient.createService(GetCollectionCategoryService.class).getFavoriteDay(headers(), params);
    }

    public static Observable<ResponseBody> getCollections(Map<String, String> params) {
        return ApiClient.createService(GetCollectionListService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getCommentedDetails(RequestBody body) {
        return ApiClient.createService(CommentService.class).getCommentedDetails(headers(), body);
    }

    public static Observable<ResponseBody> getCommentedResult(RequestBody body) {
        return ApiClient.createService(CommentService.class).publishCommented(headers(), body);
    }

    public static Observable<ResponseBody> getCommonCenterAd() {
        return ApiClient.createService(CommonCenterAdService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getCommonConfig() {
        return ApiClient.createService(SelectFavoriteService.class).getCommonConfig(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getConsigneeInfo(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).getConsigneeInfo(headers(), body);
    }

    public static Observable<ResponseBody> getCouponCenter(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getCouponList(headers(), body);
    }

    public static Observable<ResponseBody> getCouponFilters(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getCouponFilters(headers(), body);
    }

    public static Observable<ResponseBody> getCoupons() {
        return ApiClient.createService(CouponService.class).getNewUserCoupon(headers());
    }

    public static Observable<ResponseBody> getCpcAccInfo() {
        return ApiClient.createService(GetShopMainInfoService.class).getCpcAccInfo(headers());
    }

    /**
     * getNewCreditGroup calls getCreditFiltersV2 on this same CreditGroupService instead.
     */
    public static Observable<ResponseBody> getCreditGroup(Map<String, String> params) {
        return ApiClient.createService(CreditGroupService.class).getCreditFilters(headers(), params);
    }

    public static Observable<ResponseBody> getCustomers() {
        return ApiClient.createService(GetCustomerService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getDebutStyleFilter() {
        return ApiClient.createService(GetSearchConnectService.class).getFirstLaunchStyleList(headers());
    }

    public static Observable<ResponseBody> getDebutStylePage(Map<String, String> params) {
        return ApiClient.createService(GetSearchConnectService.class).getDebutStyleTopic(headers(), params);
    }

    public static Observable<ResponseBody> getDeliveryLevel() {
        return ApiClient.createService(ShopSendService.class).getDeliveryLevelInfo(headers());
    }

    public static Observable<ResponseBody> getDeliveryTimeService(Map<String, String> params) {
        return ApiClient.createService(GetDeliveryTimeService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getDescByKeys(Map<String, String> params) {
        return ApiClient.createService(GetDescByKeysService.class).getDescByKeys(headers(), params);
    }

    public static Observable<ResponseBody> getDistributeGoodsByMarket(RequestBody body) {
        return ApiClient.createService(DistributeGoodsService.class).getGoodsByCategory(headers(), body);
    }

    public static Observable<ResponseBody> getDistributeGoodsByPid(RequestBody body) {
        return ApiClient.createService(DistributeGoodsService.class).quickSales(headers(), body);
    }

    public static Observable<ResponseBody> getDistributeGoodsBySupplier(RequestBody body) {
        return ApiClient.createService(DistributeGoodsService.class).supplierInfo(headers(), body);
    }

    public static Observable<ResponseBody> getDistributeMarket() {
        return ApiClient.createService(DistributeGoodsService.class).getMarketAndCategoryList(headers(), new TreeMap<String, String>());
    }

    /**
     * getECPayStatus and logout call ecPayStatus and ecPayTerminate on this same PaymentService;
     * all three send headers only.
     */
    public static Observable<ResponseBody> getECPaySign() {
        return ApiClient.createService(PaymentService.class).ecPaySign(headers());
    }

    public static Observable<ResponseBody> getECPayStatus() {
        return ApiClient.createService(PaymentService.class).ecPayStatus(headers());
    }

    public static Observable<ResponseBody> getExpressAmountForChangeOrder(Map<String, String> params) {
        return ApiClient.createService(GetExpressAmountForChangeOrderService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getExpressConfig() {
        return ApiClient.createService(ShopSendService.class).getExpressConfig(headers());
    }

    public static Observable<ResponseBody> getExpressInfoBatchPrint(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).batchPrint(headers(), body);
    }

    /**
     * The Map overload calls get, and the RequestBody overload calls getV2 on the same interface,
     * so the argument type picks the version.
     */
    public static Observable<ResponseBody> getExpressOfShopCart(Map<String, String> params) {
        return ApiClient.createService(GetExpressOfShopCartService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getExpressOfShopCart(RequestBody body) {
        return ApiClient.createService(GetExpressOfShopCartService.class).getV2(headers(), body);
    }

    /**
     * getPrintInfoByOrder is identical, while getPrintInfoByExpress uses
     * retryPrintWithVVICExpress.
     */
    public static Observable<ResponseBody> getExpressPrintInfo(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).retryPrint(headers(), body);
    }

    public static Observable<ResponseBody> getFactories(RequestBody body) {
        return ApiClient.createService(GetFactoryService.class).getList(headers(), body);
    }

    /**
     * submitLabelOperate posts to submitFailReason on this same ShopCenterService.
     */
    public static Observable<ResponseBody> getFailReasons() {
        return ApiClient.createService(ShopCenterService.class).failReasonList(headers());
    }

    /**
     * Routes on key presence, not value. {item_ids="1,2"}, and even {item_ids=""}, reach
     * CancelCollectionService.cancel, while {item_id="5"} reaches AddCollectionService.add. A null
     * params map throws NullPointerException at containsKey before any request is built.
     */
    public static Observable<ResponseBody> getFavoriteMessage(Map<String, String> params) {
        // 带 item_ids 的为批量取消收藏，否则收藏 item_id
        if (params.containsKey("item_ids")) {
            // headers() is evaluated only in the branch taken, so one AppModuleModel is created
            // per call.
            return ApiClient.createService(CancelCollectionService.class).cancel(headers(), params);
        }
        return ApiClient.createService(AddCollectionService.class).add(headers(), params);
    }

    /**
     * shopSendConfirm posts to setEditFee on this same ShopSendService.
     */
    public static Observable<ResponseBody> getFeeInfo(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).getEditFeeInfo(headers(), body);
    }

    public static Observable<ResponseBody> getFeeTemplate(RequestBody body) {
        return ApiClient.createService(FeeTemplateService.class).setDefaultTemplate(headers(), body);
    }

    public static Observable<ResponseBody> getFeeTemplateDetail(RequestBody body) {
        return ApiClient.createService(FeeTemplateService.class).getFeeTemplateDetail(headers(), body);
    }

    public static Observable<ResponseBody> getDailyNewDistributeGoods(RequestBody body) {
        return ApiClient.createService(DistributeGoodsService.class).dailyNewItem(headers(), body);
    }

    public static Observable<ResponseBody> getHotSalesDistributeGoods(RequestBody body) {
        return ApiClient.createService(DistributeGoodsService.class).hotSales(headers(), body);
    }

    public static Observable<ResponseBody> getSpecialSalesDistributeGoods(RequestBody body) {
        return ApiClient.createService(DistributeGoodsService.class).specialSales(headers(), body);
    }

    /**
     * getMarketByIndustrial calls getIndustrial on this same GetMarketService.
     */
    public static Observable<ResponseBody> getFindMarket(Map<String, String> params) {
        return ApiClient.createService(GetMarketService.class).get(headers(), params);
    }

    /**
     * receiveFirstOrderCoupon calls receiveFirstOrderCoupon on this same GetUserInfoService.
     */
    public static Observable<ResponseBody> getFirstOrderCoupon(RequestBody body) {
        return ApiClient.createService(GetUserInfoService.class).getFirstOrderCouponInfo(headers(), body);
    }

    public static Observable<ResponseBody> getFirstOrderGuide(Map<String, String> params) {
        return ApiClient.createService(FirstOrderGuideService.class).getFirstOrderGuide(headers(), params);
    }

    public static Observable<ResponseBody> getFissionActivityInfo() {
        return ApiClient.createService(FissionMarketingService.class).getFissionActivityInfo(headers());
    }

    public static Observable<ResponseBody> getFissionRQCode(RequestBody body) {
        return ApiClient.createService(FissionMarketingService.class).getFissionQRCode(headers(), body);
    }

    public static Observable<ResponseBody> getFissionRewardInfo(RequestBody body) {
        return ApiClient.createService(FissionMarketingService.class).getFissionRewardList(headers(), body);
    }

    public static Observable<ResponseBody> getFissionUserRewardInfo(RequestBody body) {
        return ApiClient.createService(FissionMarketingService.class).getFissionUserRewardInfo(headers(), body);
    }

    public static Observable<ResponseBody> getFloors(Map<String, String> params) {
        return ApiClient.createService(GetFloorService.class).get(headers(), params);
    }

    /**
     * getNewList and AppModuleModel.getRecentNewList call other methods of this same
     * GetFocusNewService.
     */
    public static Observable<ResponseBody> getFocusNew(Map<String, String> params) {
        return ApiClient.createService(GetFocusNewService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getFocusNewDetailsList(RequestBody body) {
        return ApiClient.createService(GetFocusNewService.class).getFocusNewDetailsList(headers(), body);
    }

    public static Observable<ResponseBody> getFocusStalls(Map<String, String> params) {
        return ApiClient.createService(GetFocusStallListService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getFocusSupplierNew(RequestBody body) {
        return ApiClient.createService(DistributeGoodsService.class).getFollowNew(headers(), body);
    }

    /**
     * searchPhysicalProducts calls get on this same GetPhysicalProductSearchResultService.
     */
    public static Observable<ResponseBody> getFocusSuppliers(RequestBody body) {
        return ApiClient.createService(GetPhysicalProductSearchResultService.class).supplierSearch(headers(), body);
    }

    public static Observable<ResponseBody> getGYUploadInfo(Map<String, String> params) {
        return ApiClient.createService(GetMarketListService.class).getGYUploadItems(headers(), params);
    }

    public static Observable<ResponseBody> getGenerateContactWayWx(Map<String, String> params) {
        return ApiClient.createService(ProductTakeDownService.class).getGenerateContactWay(headers(), params);
    }

    /**
     * postVerifyAccountManageAbTest is an identical wrapper around
     * BusinessRecordService.getRebateInfo.
     */
    public static Observable<ResponseBody> getGiftAmountDetail(RequestBody body) {
        return ApiClient.createService(BusinessRecordService.class).getRebateInfo(headers(), body);
    }

    public static Observable<ResponseBody> getGlobalCart(Map<String, String> params) {
        return ApiClient.createService(GetGlobalCartService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getGlobalCartEids(Map<String, String> params) {
        return ApiClient.createService(GetGlobalCartEidsService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getGoldShops(Map<String, String> params) {
        return ApiClient.createService(GoldShopService.class).getGoldShopList(headers(), params);
    }

    public static Observable<ResponseBody> getGoodsInStock(Map<String, String> params) {
        return ApiClient.createService(GoodsInStockService.class).goodsInStock(headers(), params);
    }

    /**
     * getUploadHistory calls get on this same GetUploadHistoryService.
     */
    public static Observable<ResponseBody> getHistoryPlatform(Map<String, String> params) {
        return ApiClient.createService(GetUploadHistoryService.class).getPlatform(headers(), params);
    }

    public static Observable<ResponseBody> getHome(Map<String, String> params) {
        return ApiClient.createService(GetHomeService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getHomeBottomMemberExpire() {
        return ApiClient.createService(GetHomeService.class).getMemberExpireMessage(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getHomeBottomMsg() {
        return ApiClient.createService(GetHomeService.class).getBottomMsg(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getHomeMainInfo(Map<String, String> params) {
        return ApiClient.createService(GetHomeService.class).getHomeMainData(headers(), params);
    }

    /**
     * getRecommend is an identical wrapper around GetProductDetailService.getRecommend.
     */
    public static Observable<ResponseBody> getHotRecommend(Map<String, String> params) {
        return ApiClient.createService(GetProductDetailService.class).getRecommend(headers(), params);
    }

    public static Observable<ResponseBody> getHotSearch() {
        return ApiClient.createService(GetHotSearchService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getHuaweiCloudToken(RequestBody body) {
        return ApiClient.createService(GetHuaweiCloudTokenService.class).get(headers(), body);
    }

    public static Observable<ResponseBody> getImgSearchRankSame(Map<String, String> params) {
        return ApiClient.createService(GetLookingSameService.class).getImgSearchRankSame(headers(), params);
    }

    public static Observable<ResponseBody> getImgSearchRanking(Map<String, String> params) {
        return ApiClient.createService(GetLookingSameService.class).getImgSearchRanking(headers(), params);
    }

    /**
     * The Map overload calls areaByIndustrial, while the no-argument overload calls
     * industrialClusters, a different endpoint.
     */
    public static Observable<ResponseBody> getIndustrialBelts(Map<String, String> params) {
        return ApiClient.createService(StallEnterService.class).areaByIndustrial(headers(), params);
    }

    public static Observable<ResponseBody> getIndustrialBelts() {
        return ApiClient.createService(StallEnterService.class).industrialClusters(headers());
    }

    public static Observable<ResponseBody> getIndustrialClusterList(Map<String, String> params) {
        return ApiClient.createService(GetHomeService.class).getNationalProducts(headers(), params);
    }

    /**
     * infoByMarketNavId sends a body to MarketCommodityService.getMarketNavInfoById instead of
     * using StallEnterService.
     */
    public static Observable<ResponseBody> getInfoByMarketNavId(Map<String, String> params) {
        return ApiClient.createService(StallEnterService.class).getMarketList(headers(), params);
    }

    /**
     * getKsUser, which differs only in letter case, calls isAuthorize on the same KsUploadService,
     * so the two are distinct endpoints.
     */
    public static Observable<ResponseBody> getKSUser(RequestBody body) {
        return ApiClient.createService(KsUploadService.class).bind(headers(), body);
    }

    public static Observable<ResponseBody> getKsUploadCategoryList(RequestBody body) {
        return ApiClient.createService(KsUploadService.class).getCategoryList(headers(), body);
    }

    public static Observable<ResponseBody> getKsUploadCategoryPath(RequestBody body) {
        return ApiClient.createService(KsUploadService.class).getCategoryPath(headers(), body);
    }

    public static Observable<ResponseBody> getKsUploadEditInfo(RequestBody body) {
        return ApiClient.createService(KsUploadService.class).getItem(headers(), body);
    }

    public static Observable<ResponseBody> getKsUploadRules() {
        return ApiClient.createService(KsUploadService.class).getRules(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getKsUser(RequestBody body) {
        return ApiClient.createService(KsUploadService.class).isAuthorize(headers(), body);
    }

    public static Observable<ResponseBody> getLaunchAd(Map<String, String> params) {
        return ApiClient.createService(LaunchAdService.class).getAdInfo(headers(), params);
    }

    public static Observable<ResponseBody> getLevelGrade(RequestBody body) {
        return ApiClient.createService(SAASVipLevelService.class).enableVipLevel(headers(), body);
    }

    public static Observable<ResponseBody> getLevelRule(RequestBody body) {
        return ApiClient.createService(SAASVipLevelService.class).disableVipLevel(headers(), body);
    }

    /**
     * getLiveResources is identical, while liveResources calls getHotList on the same
     * LiveResourceService.
     */
    public static Observable<ResponseBody> getLiveResource(Map<String, String> params) {
        return ApiClient.createService(LiveResourceService.class).getLiveResourceOptimal(headers(), params);
    }

    /**
     * Same endpoint and arguments as getLiveResource.
     */
    public static Observable<ResponseBody> getLiveResources(Map<String, String> params) {
        return ApiClient.createService(LiveResourceService.class).getLiveResourceOptimal(headers(), params);
    }

    public static Observable<ResponseBody> getLocations(Map<String, String> params) {
        return ApiClient.createService(GetLocationService.class).get(headers(), params);
    }

    /**
     * searchLookingSame posts a body to getNewLookingSameInfo on this same GetLookingSameService.
     */
    public static Observable<ResponseBody> getLookingSame(Map<String, String> params) {
        return ApiClient.createService(GetLookingSameService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getMarketByIndustrial(Map<String, String> params) {
        return ApiClient.createService(GetMarketService.class).getIndustrial(headers(), params);
    }

    /**
     * getMarketCategory is an identical wrapper around GetMarketCategoryService.get.
     */
    public static Observable<ResponseBody> getMarketCategories() {
        return ApiClient.createService(GetMarketCategoryService.class).get(headers(), new TreeMap<String, String>());
    }

    /**
     * Same endpoint and arguments as getMarketCategories.
     */
    public static Observable<ResponseBody> getMarketCategory() {
        return ApiClient.createService(GetMarketCategoryService.class).get(headers(), new TreeMap<String, String>());
    }

    /**
     * marketCommodities is an identical wrapper around
     * MarketCommodityService.getMarketCommodityList.
     */
    public static Observable<ResponseBody> getMarketCommodity(RequestBody body) {
        return ApiClient.createService(MarketCommodityService.class).getMarketCommodityList(headers(), body);
    }

    public static Observable<ResponseBody> getMarketHeaderResource(Map<String, String> params) {
        return ApiClient.createService(GetMarketListService.class).getHeaderResource(headers(), params);
    }

    public static Observable<ResponseBody> getMarketProperty() {
        return ApiClient.createService(GetMarketPropertyService.class).get(headers(), new TreeMap<String, String>());
    }

    /**
     * The only wrapper that guards its argument: a null map becomes a new empty TreeMap.
     * getMarkets(null) therefore sends the same request as getMarkets(new TreeMap<>()).
     */
    public static Observable<ResponseBody> getMarkets(Map<String, String> params) {
        return ApiClient.createService(StallEnterService.class).marketsByIndustrial(headers(), params == null ? new TreeMap<>() : params);
    }

    public static Observable<ResponseBody> getMemberBenefits() {
        return ApiClient.createService(MemberBenefitsService.class).getMemberBenefits(headers());
    }

    public static Observable<ResponseBody> getMemberCurrentLevel() {
        return ApiClient.createService(MemberBenefitsService.class).getUserCurrentLevel(headers());
    }

    public static Observable<ResponseBody> getMemberReturnRecord(RequestBody body) {
        return ApiClient.createService(PhysicalRefundService.class).getReturnAmountRecord(headers(), body);
    }

    public static Observable<ResponseBody> getMessageDetail(Map<String, String> params) {
        return ApiClient.createService(GetShopMainInfoService.class).uploadReadMessage(headers(), params);
    }

    public static Observable<ResponseBody> getMessageList(Map<String, String> params) {
        return ApiClient.createService(GetMessageListService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getMessageTabCount() {
        return ApiClient.createService(GetMessageTabCountService.class).get(headers(), new TreeMap<String, String>());
    }

    /**
     * getNewProductCount and getQuickEntranceTips call other methods of this same
     * GetMessageTotalCountService.
     */
    public static Observable<ResponseBody> getMessageTotalCount() {
        return ApiClient.createService(GetMessageTotalCountService.class).get(headers(), new TreeMap<String, String>());
    }

    /**
     * getModelList uses ModelZoneService, not GetModelListService.
     */
    public static Observable<ResponseBody> getModel() {
        return ApiClient.createService(GetModelListService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getModelChannelHot(ModelChannelRequestEntity entity) {
        return ApiClient.createService(ModelZoneService.class).getModelIndexData(headers(), entity);
    }

    public static Observable<ResponseBody> getModelFollowStatus(ModelGetFollowStatusRequestEntity entity) {
        return ApiClient.createService(GetModelFollowStatusService.class).getModelFollowStatus(headers(), entity);
    }

    public static Observable<ResponseBody> getModelList(ModelListRequestEntity entity) {
        return ApiClient.createService(ModelZoneService.class).getModelListData(headers(), entity);
    }

    public static Observable<ResponseBody> getModelMyFocus(ModelMyFocusRequestEntity entity) {
        return ApiClient.createService(ModelZoneService.class).getMyFocus(headers(), entity);
    }

    public static Observable<ResponseBody> getMonetizePayTypes(Map<String, String> params) {
        return ApiClient.createService(GetPaymentListService.class).getMonetizePayTypeList(headers(), params);
    }

    /**
     * getQuotaInfo calls getRefundQuotaInfo on this same GetReturnRecordService with a body.
     */
    public static Observable<ResponseBody> getMonthQuotaInfo() {
        return ApiClient.createService(GetReturnRecordService.class).getMonthQuotaInfo(headers());
    }

    public static Observable<ResponseBody> getMoreProducts(RequestBody body) {
        return ApiClient.createService(SSOInfoService.class).getSSOInfoMore(headers(), body);
    }

    public static Observable<ResponseBody> getMyComments(RequestBody body) {
        return ApiClient.createService(CommentService.class).getMyComment(headers(), body);
    }

    /**
     * getNegotiationHistoryList and getStallNegotiationHistory use RefundShopSendService instead
     * of PhysicalRefundService.
     */
    public static Observable<ResponseBody> getNegotiationHistory(RequestBody body) {
        return ApiClient.createService(PhysicalRefundService.class).getPhysicalNegotiationHistoryList(headers(), body);
    }

    public static Observable<ResponseBody> getNegotiationHistoryList(RequestBody body) {
        return ApiClient.createService(RefundShopSendService.class).getNegotiationHistoryList(headers(), body);
    }

    public static Observable<ResponseBody> getNewCreditGroup(Map<String, String> params) {
        return ApiClient.createService(CreditGroupService.class).getCreditFiltersV2(headers(), params);
    }

    public static Observable<ResponseBody> getNewList(Map<String, String> params) {
        return ApiClient.createService(GetFocusNewService.class).getNewList(headers(), params);
    }

    /**
     * getPhysicalHomeHeaderInfo passes caller params to getHeaderInfo instead of getNewHeaderInfo.
     */
    public static Observable<ResponseBody> getNewPhysicalHomeHeaderInfo() {
        return ApiClient.createService(GetPhysicalHomeService.class).getNewHeaderInfo(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getNewProductCategory() {
        return ApiClient.createService(GetProductCategoryService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getNewProductCount() {
        return ApiClient.createService(GetMessageTotalCountService.class).getNewProductCount(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getNewStyleCategory() {
        return ApiClient.createService(GetNewStyleCategoryService.class).get(headers(), new TreeMap<String, String>());
    }

    /**
     * The Map overload uses GetNewStyleService, while the RequestBody overload goes to
     * FastDeliveryService.newItem, so the argument type selects the service.
     */
    public static Observable<ResponseBody> getNewStyles(Map<String, String> params) {
        return ApiClient.createService(GetNewStyleService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getNewStyles(RequestBody body) {
        return ApiClient.createService(FastDeliveryService.class).newItem(headers(), body);
    }

    public static Observable<ResponseBody> getNewUserBible(RequestBody body) {
        return ApiClient.createService(NewUserGuideService.class).getMilestoneInfo(headers(), body);
    }

    public static Observable<ResponseBody> getNewUserZoneHome() {
        return ApiClient.createService(NewUserZoneService.class).getNewUserZoneHome(headers());
    }

    public static Observable<ResponseBody> getNewUserZoneHotItemList(RequestBody body) {
        return ApiClient.createService(NewUserZoneService.class).getNewUserZoneHotItemList(headers(), body);
    }

    public static Observable<ResponseBody> getNewUserZoneStallList(RequestBody body) {
        return ApiClient.createService(NewUserZoneService.class).getNewUserZoneStallList(headers(), body);
    }

    public static Observable<ResponseBody> getNextLevelBabyProps(Map<String, String> params) {
        return ApiClient.createService(GetNextLevelBabyPropsService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getNoticeCenter() {
        return ApiClient.createService(GetMessageListService.class).getNoticeCenterMsg(headers(), new TreeMap<String, String>());
    }

    /**
     * getSelectShopDict is an identical wrapper around SelectFavoriteService.getShopByCategory.
     */
    public static Observable<ResponseBody> getObjectById(RequestBody body) {
        return ApiClient.createService(SelectFavoriteService.class).getShopByCategory(headers(), body);
    }

    /**
     * getShopRefundList calls getShopRefundList on this same ShopCenterService instead of
     * getShopRefundListV2.
     */
    public static Observable<ResponseBody> getOldShopRefundList(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getShopRefundListV2(headers(), body);
    }

    public static Observable<ResponseBody> getOperations(RequestBody body) {
        return ApiClient.createService(OperationDataService.class).getOperationData(headers(), body);
    }

    public static Observable<ResponseBody> getOrderAccessToken() {
        return ApiClient.createService(GetOrderAccessTokenService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getOrderAmountForExpress(Map<String, String> params) {
        return ApiClient.createService(GetOrderAmountForExpressService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getOrderCount() {
        return ApiClient.createService(GetOrderCountService.class).get(headers(), new TreeMap<String, String>());
    }

    /**
     * The Map overload calls GetOrderDetailService.get. The RequestBody overload below calls
     * ShopSendService.cancelShipOrder, so changing the argument type changes the endpoint
     * entirely.
     */
    public static Observable<ResponseBody> getOrderDetail(Map<String, String> params) {
        return ApiClient.createService(GetOrderDetailService.class).get(headers(), params);
    }

    /**
     * This is the same call shopSendCancelOrder makes.
     */
    public static Observable<ResponseBody> getOrderDetail(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).cancelShipOrder(headers(), body);
    }

    /**
     * Same endpoint and arguments as getAdOrderInfo.
     */
    public static Observable<ResponseBody> getOrderPhysicalDetails(RequestBody body) {
        return ApiClient.createService(MyOrderPhysicalService.class).getOrderDetails(headers(), body);
    }

    public static Observable<ResponseBody> getOrderPurchaseRecord(Map<String, String> params) {
        return ApiClient.createService(GetOrderPurchaseRecordService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getOrderRefundDetail(Map<String, String> params) {
        return ApiClient.createService(GetOrderRefundDetailService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getOrderType() {
        return ApiClient.createService(ShopSendService.class).getOrderType(headers(), new TreeMap<String, String>());
    }

    /**
     * getPackageByNo calls getPackageDetail on this same MyOrderPhysicalService.
     */
    public static Observable<ResponseBody> getPackageById(RequestBody body) {
        return ApiClient.createService(MyOrderPhysicalService.class).getDaifaPackageDetail(headers(), body);
    }

    public static Observable<ResponseBody> getPackageByNo(RequestBody body) {
        return ApiClient.createService(MyOrderPhysicalService.class).getPackageDetail(headers(), body);
    }

    /**
     * getStallPayNo calls getPayNo on this same StallVipService.
     */
    public static Observable<ResponseBody> getPayNoOfNew(Map<String, String> params) {
        return ApiClient.createService(StallVipService.class).getPayNoOfNew(headers(), params);
    }

    public static Observable<ResponseBody> getPayment(Map<String, String> params) {
        return ApiClient.createService(GetRechargeWxpayTokenService.class).get(headers(), params);
    }

    /**
     * The no-argument overload uses GetRechargeTypeService, not GetPaymentListService or the
     * payment-type switch of the two-argument overload.
     */
    public static Observable<ResponseBody> getPaymentList() {
        return ApiClient.createService(GetRechargeTypeService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getPaymentStrategy(RequestBody body) {
        return ApiClient.createService(PaymentService.class).getPaymentStrategy(headers(), body);
    }

    public static Observable<ResponseBody> getPhysicalAddressAndNotice(RequestBody body) {
        return ApiClient.createService(PhysicalRefundService.class).getDeliveryAddress(headers(), body);
    }

    public static Observable<ResponseBody> getPhysicalHomeHeaderInfo(Map<String, String> params) {
        return ApiClient.createService(GetPhysicalHomeService.class).getHeaderInfo(headers(), params);
    }

    /**
     * The no-argument overload sends headers only to getUserAddressList, while the RequestBody
     * overload calls getOrderAddress.
     */
    public static Observable<ResponseBody> getPhysicalOrderAddress() {
        return ApiClient.createService(PhysicalRefundService.class).getUserAddressList(headers());
    }

    public static Observable<ResponseBody> getPhysicalOrderAddress(RequestBody body) {
        return ApiClient.createService(PhysicalRefundService.class).getOrderAddress(headers(), body);
    }

    public static Observable<ResponseBody> getPickCityMarket() {
        return ApiClient.createService(GetHomeService.class).getPickCityMarkets(headers());
    }

    public static Observable<ResponseBody> getPickProducts(RequestBody body) {
        return ApiClient.createService(SelectedProductsService.class).getPickProducts(headers(), body);
    }

    public static Observable<ResponseBody> getPinChaCha(Map<String, String> params) {
        return ApiClient.createService(PinChaChaService.class).getPCCEntry(headers(), params);
    }

    public static Observable<ResponseBody> getPopupManage() {
        return ApiClient.createService(ShopCenterService.class).getShopCenterPopupManageInfo(headers());
    }

    /**
     * getExpressPrintInfo and getPrintInfoByOrder use retryPrint on the same ShopSendService
     * instead.
     */
    public static Observable<ResponseBody> getPrintInfoByExpress(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).retryPrintWithVVICExpress(headers(), body);
    }

    /**
     * Same endpoint and arguments as getExpressPrintInfo.
     */
    public static Observable<ResponseBody> getPrintInfoByOrder(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).retryPrint(headers(), body);
    }

    public static Observable<ResponseBody> getPrivilegedAd() {
        return ApiClient.createService(RankingHomeService.class).getPrivilegedAd(headers());
    }

    public static Observable<ResponseBody> getProductAllImages(Map<String, String> params) {
        return ApiClient.createService(GetProductAllImageService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getProductDetail(Map<String, String> params) {
        return ApiClient.createService(GetProductDetailService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getProductDetailLookSame(RequestBody body) {
        return ApiClient.createService(GetProductDetailService.class).getLookSameList(headers(), body);
    }

    public static Observable<ResponseBody> getProductMiddleCard(Map<String, String> params) {
        return ApiClient.createService(ProductMiddleService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getProductSaleOut(Map<String, String> params) {
        return ApiClient.createService(ProductSaleOutService.class).toSaleOut(headers(), params);
    }

    public static Observable<ResponseBody> getProductZoneBanners(Map<String, String> params) {
        return ApiClient.createService(ProductZoneService.class).getProductZoneBanner(headers(), params);
    }

    public static Observable<ResponseBody> getProductZoneList(Map<String, String> params) {
        return ApiClient.createService(ProductZoneService.class).getProductZoneList(headers(), params);
    }

    /**
     * submitRecharge posts to rechargeSubmit on this same GetRechargeService.
     */
    public static Observable<ResponseBody> getPromoteRecharge() {
        return ApiClient.createService(GetRechargeService.class).getRechargeConfig(headers());
    }

    public static Observable<ResponseBody> getProxyOrderGoodsList(RequestBody body) {
        return ApiClient.createService(ProxyOrderService.class).getProxyOrderGoodsList(headers(), body);
    }

    public static Observable<ResponseBody> getProxyOrderList(RequestBody body) {
        return ApiClient.createService(ProxyOrderService.class).getProxyOrderList(headers(), body);
    }

    public static Observable<ResponseBody> getPurchasedRecommend(Map<String, String> params) {
        return ApiClient.createService(GetProductDetailService.class).getPurchasedRecommend(headers(), params);
    }

    public static Observable<ResponseBody> getQuestionUser() {
        return ApiClient.createService(GuideSelectShopTypeService.class).getQuestionnaire(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getQuickEntranceTips() {
        return ApiClient.createService(GetMessageTotalCountService.class).getQuickEntranceTips(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getQuickShipExpressPrintInfo(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).quickShipWithVVICExpress(headers(), body);
    }

    public static Observable<ResponseBody> getQuotaInfo(RequestBody body) {
        return ApiClient.createService(GetReturnRecordService.class).getRefundQuotaInfo(headers(), body);
    }

    public static Observable<ResponseBody> getRankingHome(Map<String, String> params) {
        return ApiClient.createService(RankingHomeService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getRankingList(Map<String, String> params) {
        return ApiClient.createService(GetRankingListService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getRankingV2Cates(Map<String, String> params) {
        return ApiClient.createService(RankingV2Service.class).getCategory(headers(), params);
    }

    public static Observable<ResponseBody> getRankingV2Info(Map<String, String> params) {
        return ApiClient.createService(RankingV2Service.class).getItemList(headers(), params);
    }

    public static Observable<ResponseBody> getRealAuthInfo(RequestBody body) {
        return ApiClient.createService(RealAuthService.class).getAuthInfo(headers(), body);
    }

    /**
     * The entity overload uses PhysicalRefundService, while the RequestBody overload targets
     * ApplyForAfterSalesService, so the argument type selects the service.
     */
    public static Observable<ResponseBody> getReasonForReturnFee(PhysicalRefundFeeReqEntity entity) {
        return ApiClient.createService(PhysicalRefundService.class).getPhysicalRefundFee(headers(), entity);
    }

    public static Observable<ResponseBody> getReasonForReturnFee(RequestBody body) {
        return ApiClient.createService(ApplyForAfterSalesService.class).getReasonForReturnFee(headers(), body);
    }

    /**
     * getReceiptAddressList posts a body to getAddressList on this same
     * GetReceiptAddressListService.
     */
    public static Observable<ResponseBody> getReceiptAddress(Map<String, String> params) {
        return ApiClient.createService(GetReceiptAddressListService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getReceiptAddressList(RequestBody body) {
        return ApiClient.createService(GetReceiptAddressListService.class).getAddressList(headers(), body);
    }

    /**
     * Same endpoint and arguments as getHotRecommend.
     */
    public static Observable<ResponseBody> getRecommend(Map<String, String> params) {
        return ApiClient.createService(GetProductDetailService.class).getRecommend(headers(), params);
    }

    public static Observable<ResponseBody> getRecommendWpBottom(Map<String, String> params) {
        return ApiClient.createService(GetProductDetailService.class).getRecommendWpBottom(headers(), params);
    }

    public static Observable<ResponseBody> getRedDotList(RedDotListRequestEntity entity) {
        return ApiClient.createService(RedDotListService.class).getRedDotList(headers(), entity);
    }

    public static Observable<ResponseBody> getRefundList(RequestBody body) {
        return ApiClient.createService(PhysicalRefundService.class).getPhysicalAfterSalesList(headers(), body);
    }

    public static Observable<ResponseBody> getAfterSalesRefundList(RequestBody body) {
        return ApiClient.createService(RefundShopSendService.class).getAfterSalesRefundList(headers(), body);
    }

    public static Observable<ResponseBody> getRefundNotice() {
        return ApiClient.createService(GetRefundNoticeService.class).get(headers(), new TreeMap<String, String>());
    }

    /**
     * The Map overload calls get, while the RequestBody overload calls cancelFailLabels on the
     * same GetReturnDetailService.
     */
    public static Observable<ResponseBody> getReturnDetail(Map<String, String> params) {
        return ApiClient.createService(GetReturnDetailService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getReturnDetail(RequestBody body) {
        return ApiClient.createService(GetReturnDetailService.class).cancelFailLabels(headers(), body);
    }

    public static Observable<ResponseBody> getReturnFailPhotos(Map<String, String> params) {
        return ApiClient.createService(GetReturnDetailService.class).getReturnFailPhotos(headers(), params);
    }

    /**
     * getShopUnRefundDetail and getShopUnRefundDetailByBatch reach getShopUnRefundDetail and
     * getShopUnRefundDetailV2 on this same ShopCenterService.
     */
    public static Observable<ResponseBody> getReturnGoodsDetailPending(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getShopUnRefundDetailV3(headers(), body);
    }

    /**
     * Uses ReturnRecordService, not GetReturnRecordService, which getReturnRecordList uses.
     */
    public static Observable<ResponseBody> getReturnPayRecord(RequestBody body) {
        return ApiClient.createService(ReturnRecordService.class).get(headers(), body);
    }

    public static Observable<ResponseBody> getReturnReasons() {
        return ApiClient.createService(GetReturnReasonService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getReturnRecordList(Map<String, String> params) {
        return ApiClient.createService(GetReturnRecordService.class).get(headers(), params);
    }

    /**
     * submitReturnRequest uses ReturnRequestService.submit instead of GetReturnRequestService.
     */
    public static Observable<ResponseBody> getReturnRequest(Map<String, String> params) {
        return ApiClient.createService(GetReturnRequestService.class).get(headers(), params);
    }

    /**
     * reverseOrderAgree posts to getRefuseReasonSubmit on this same RefuseReasonService.
     */
    public static Observable<ResponseBody> getReverseList(Map<String, String> params) {
        return ApiClient.createService(RefuseReasonService.class).getRefuseReasonList(headers(), params);
    }

    public static Observable<ResponseBody> getReverseOrderList(RequestBody body) {
        return ApiClient.createService(RefundShopSendService.class).getReverseOrderList(headers(), body);
    }

    public static Observable<ResponseBody> getReverseOrderStatus(Map<String, String> params) {
        return ApiClient.createService(RefundShopSendService.class).getReverseOrderStatusList(headers(), params);
    }

    public static Observable<ResponseBody> getReverseReasons(Map<String, String> params) {
        return ApiClient.createService(ApplyForAfterSalesService.class).getReasonForReturn(headers(), params);
    }

    public static Observable<ResponseBody> getSAASOrderDetail(Map<String, String> params) {
        return ApiClient.createService(SAASPrintInfoService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getSAASProductManage(Map<String, String> params) {
        return ApiClient.createService(SAASGetProductListService.class).get(headers(), params);
    }

    /**
     * AppModuleModel.changeSaasProductPrice calls SAASChangeProductPriceService.change for the
     * same product prices.
     */
    public static Observable<ResponseBody> getSAASProductPrice(Map<String, String> params) {
        return ApiClient.createService(SAASGetProductPriceService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getSAASSelectProductDiscount(Map<String, String> params) {
        return ApiClient.createService(SAASSelectProductDiscountService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getSaasCustomer(Map<String, String> params) {
        return ApiClient.createService(SAASCustomerDetailService.class).get(headers(), params);
    }

    /**
     * The Map overload calls get, while the RequestBody overload calls post on the same
     * SAASGetCustomerListService.
     */
    public static Observable<ResponseBody> getSaasCustomers(Map<String, String> params) {
        return ApiClient.createService(SAASGetCustomerListService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getSaasCustomers(RequestBody body) {
        return ApiClient.createService(SAASGetCustomerListService.class).post(headers(), body);
    }

    public static Observable<ResponseBody> getSaasProductCategories(Map<String, String> params) {
        return ApiClient.createService(SAASGetProductCategoryService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getSaasUserAuth(Map<String, String> params) {
        return ApiClient.createService(SAASGetAuthService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getSaleZoneGoods(RequestBody body) {
        return ApiClient.createService(SaleZoneService.class).getSaleZoneIndex(headers(), body);
    }

    public static Observable<ResponseBody> getSaleZoneList(RequestBody body) {
        return ApiClient.createService(SaleZoneService.class).getPromotionList(headers(), body);
    }

    public static Observable<ResponseBody> getSameAbTest() {
        return ApiClient.createService(GetLookingSameService.class).getSameAd(headers());
    }

    public static Observable<ResponseBody> getSameStyleHotRecommend(Map<String, String> params) {
        return ApiClient.createService(GetLookingSameService.class).getSameStyleAd(headers(), params);
    }

    public static Observable<ResponseBody> getSameStyleCompete(Map<String, String> params) {
        return ApiClient.createService(GetLookingSameService.class).getSameStyleCompeteInfo(headers(), params);
    }

    /**
     * postLabelList and queryLabel use checkScannedResult on this same ShopCenterService instead.
     */
    public static Observable<ResponseBody> getScannedResultForWarehousing(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).checkScannedResultForPreWarehousing(headers(), body);
    }

    public static Observable<ResponseBody> getSearchBanner() {
        return ApiClient.createService(SearchPageBannerService.class).getSearchPageBanner(headers(), new TreeMap<String, String>());
    }

    /**
     * searchConnect calls get on this same GetSearchConnectService.
     */
    public static Observable<ResponseBody> getSearchConnect(Map<String, String> params) {
        return ApiClient.createService(GetSearchConnectService.class).getSearchSuggest(headers(), params);
    }

    public static Observable<ResponseBody> getSearchPageCptAd() {
        return ApiClient.createService(GetSearchConnectService.class).getSearchPageCptAd(headers(), new TreeMap<String, String>());
    }

    /**
     * getShopUploadRecords and getThirdTabShopUploadRecords call getUploadRecord and
     * getFavoriteRecord on this same ShopCenterService.
     */
    public static Observable<ResponseBody> getSecondTabShopUploadRecords(Map<String, String> params) {
        return ApiClient.createService(ShopCenterService.class).getBrowseRecord(headers(), params);
    }

    public static Observable<ResponseBody> getSelectAddressData(Map<String, String> params) {
        return ApiClient.createService(GetAreaService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getSelectCategory() {
        return ApiClient.createService(SelectFavoriteService.class).getCategoryList(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getSelectFloorData(Map<String, String> params) {
        return ApiClient.createService(PhysicalGetMarketListService.class).getMarketFloorList(headers(), params);
    }

    public static Observable<ResponseBody> getSelectBusinessZoneData(Map<String, String> params) {
        return ApiClient.createService(PhysicalGetMarketListService.class).getBusinessZoneList(headers(), params);
    }

    /**
     * The Map overload calls getMarketList, while the no-argument overload calls getDistrictList
     * on the same interface.
     */
    public static Observable<ResponseBody> getSelectMarketData(Map<String, String> params) {
        return ApiClient.createService(PhysicalGetMarketListService.class).getMarketList(headers(), params);
    }

    public static Observable<ResponseBody> getSelectMarketData() {
        return ApiClient.createService(PhysicalGetMarketListService.class).getDistrictList(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getSelectProductSku(Map<String, String> params) {
        return ApiClient.createService(SAASSelectProductSkuService.class).get(headers(), params);
    }

    /**
     * Same endpoint and arguments as getObjectById.
     */
    public static Observable<ResponseBody> getSelectShopDict(RequestBody body) {
        return ApiClient.createService(SelectFavoriteService.class).getShopByCategory(headers(), body);
    }

    public static Observable<ResponseBody> getSelectStallNumData(Map<String, String> params) {
        return ApiClient.createService(PhysicalGetMarketListService.class).getStallNumList(headers(), params);
    }

    public static Observable<ResponseBody> getSendBackExpressListAndAmount(RequestBody body) {
        return ApiClient.createService(GetSendRecordService.class).getExpressListAndAmount(headers(), body);
    }

    public static Observable<ResponseBody> getSendBackInfo(Map<String, String> params) {
        return ApiClient.createService(GetSendRecordService.class).getSendBackInfo(headers(), params);
    }

    public static Observable<ResponseBody> getSendBackList(Map<String, String> params) {
        return ApiClient.createService(GetSendRecordService.class).getSendBackGoodsList(headers(), params);
    }

    public static Observable<ResponseBody> getSendRecords(Map<String, String> params) {
        return ApiClient.createService(GetSendRecordService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getShipAddress() {
        return ApiClient.createService(ShopSendService.class).getShipInfo(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getShopCart(Map<String, String> params) {
        return ApiClient.createService(GetShopCartService.class).get(headers(), params);
    }

    /**
     * getShopCartRecommendAd is an identical wrapper around GetShopCartService.getRecommendAdList.
     */
    public static Observable<ResponseBody> getShopCartAd(RequestBody body) {
        return ApiClient.createService(GetShopCartService.class).getRecommendAdList(headers(), body);
    }

    public static Observable<ResponseBody> getShopCartCount() {
        return ApiClient.createService(GetShopCartCountService.class).get(headers(), new TreeMap<String, String>());
    }

    /**
     * Same endpoint and arguments as getShopCartAd.
     */
    public static Observable<ResponseBody> getShopCartRecommendAd(RequestBody body) {
        return ApiClient.createService(GetShopCartService.class).getRecommendAdList(headers(), body);
    }

    public static Observable<ResponseBody> getShopCenterBottomMsg() {
        return ApiClient.createService(ShopCenterService.class).bottomMessage(headers());
    }

    public static Observable<ResponseBody> getShopCustomInfo(Map<String, String> params) {
        return ApiClient.createService(GetShopMainInfoService.class).getShopCustom(headers(), params);
    }

    public static Observable<ResponseBody> getShopCustomerManage(Map<String, String> params) {
        return ApiClient.createService(ShopCenterService.class).getCustomer(headers(), params);
    }

    /**
     * updateExpressFee calls setExpressFee on this same ShopDeliveryFeeSetService.
     */
    public static Observable<ResponseBody> getShopDeliveryFee(RequestBody body) {
        return ApiClient.createService(ShopDeliveryFeeSetService.class).getExpressFee(headers(), body);
    }

    public static Observable<ResponseBody> getShopDeliveryTemplate() {
        return ApiClient.createService(FeeTemplateService.class).getfeeTemplate(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getShopExpress() {
        return ApiClient.createService(ShopSendService.class).getShopExpressList(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getShopInfoInChatMsgPage(Map<String, String> params) {
        return ApiClient.createService(GetMessageListService.class).getShopInfoInChatMsgPage(headers(), params);
    }

    /**
     * getShopProductManage is an identical wrapper around ShopCenterService.getProduct.
     */
    public static Observable<ResponseBody> getShopItemDetail(Map<String, String> params) {
        return ApiClient.createService(ShopCenterService.class).getProduct(headers(), params);
    }

    /**
     * getShopMainData passes caller params to get instead of getNewData.
     */
    public static Observable<ResponseBody> getShopMain() {
        return ApiClient.createService(GetShopMainInfoService.class).getNewData(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getShopMainData(Map<String, String> params) {
        return ApiClient.createService(GetShopMainInfoService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getShopMemberCardInfo(Map<String, String> params) {
        return ApiClient.createService(MemberBenefitsService.class).getShopMemberInfo(headers(), params);
    }

    /**
     * Same endpoint and arguments as getShopItemDetail.
     */
    public static Observable<ResponseBody> getShopProductManage(Map<String, String> params) {
        return ApiClient.createService(ShopCenterService.class).getProduct(headers(), params);
    }

    /**
     * Same endpoint and arguments as getAdOrderDetail.
     */
    public static Observable<ResponseBody> getShopProxyOrderDetails(RequestBody body) {
        return ApiClient.createService(ProxyOrderService.class).getProxyOrderDetail(headers(), body);
    }

    public static Observable<ResponseBody> getShopRefundDetail(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getShopRefundDetail(headers(), body);
    }

    public static Observable<ResponseBody> getShopRefundList(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getShopRefundList(headers(), body);
    }

    public static Observable<ResponseBody> getShopResource(Map<String, String> params) {
        return ApiClient.createService(ShopCenterService.class).getShopResources(headers(), params);
    }

    /**
     * submitShopReturnRule posts to setUserReturnRule on this same ShopCenterService.
     */
    public static Observable<ResponseBody> getShopReturnRules(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getShopReturnRule(headers(), body);
    }

    public static Observable<ResponseBody> getShopSendBatchPendingBill(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).getPendingBillData(headers(), body);
    }

    /**
     * shopSendOpenAccount calls cancleAcount and openShopAccount calls openAcount on this same
     * ShopSendService.
     */
    public static Observable<ResponseBody> getShopSendOpenAcount(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).cancleAcountFee(headers(), body);
    }

    /**
     * The body overload calls getOrderDetail, while the no-argument overload calls
     * getDistributeList.
     */
    public static Observable<ResponseBody> getShopSendOrderDetails(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).getOrderDetail(headers(), body);
    }

    public static Observable<ResponseBody> getShopSendOrderDetails() {
        return ApiClient.createService(ShopSendService.class).getDistributeList(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getShopSendOrders(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).getStockList(headers(), body);
    }

    /**
     * saveShopSendSetting posts to saveSettingInfo on this same ShopSendService.
     */
    public static Observable<ResponseBody> getShopSendSetting() {
        return ApiClient.createService(ShopSendService.class).getSettingInfo(headers(), new TreeMap<String, String>());
    }

    /**
     * shopsByIds is the counterpart on CancelFocusStallService, and inviteToFollow sends a body to
     * this same FocusStallService.
     */
    public static Observable<ResponseBody> getShopSession(Map<String, String> params) {
        // ShopSessionPresenter is what every screen follows a shop with (shop_id): v1/follow-shop
        return ApiClient.createService(FocusStallService.class).focus(headers(), params);
    }

    public static Observable<ResponseBody> getShopUnRefundDetail(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getShopUnRefundDetail(headers(), body);
    }

    public static Observable<ResponseBody> getShopUnRefundDetailByBatch(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getShopUnRefundDetailV2(headers(), body);
    }

    public static Observable<ResponseBody> getShopUploadRecords(Map<String, String> params) {
        return ApiClient.createService(ShopCenterService.class).getUploadRecord(headers(), params);
    }

    public static Observable<ResponseBody> getShopUploadTypes() {
        return ApiClient.createService(ShopCenterService.class).getUploadType(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getShopWarehousingDetailList(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getShopWarehousingDetail(headers(), body);
    }

    public static Observable<ResponseBody> getShopWarehousingList(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getShopWarehousingList(headers(), body);
    }

    /**
     * getSkuDetail calls getV2 on this same GetItemSkuService.
     */
    public static Observable<ResponseBody> getSku(Map<String, String> params) {
        return ApiClient.createService(GetItemSkuService.class).get(headers(), params);
    }

    /**
     * modifyStockStatus posts to saveSkuStockStatus on this same StockStatusService.
     */
    public static Observable<ResponseBody> getSkuStockStatus(RequestBody body) {
        return ApiClient.createService(StockStatusService.class).getSkuStockStatus(headers(), body);
    }

    public static Observable<ResponseBody> getSkuDetail(Map<String, String> params) {
        return ApiClient.createService(GetItemSkuService.class).getV2(headers(), params);
    }

    /**
     * updateItemSku calls SAASChangeSkuPriceService.change for the same SKU prices.
     */
    public static Observable<ResponseBody> getSkuPrice(Map<String, String> params) {
        return ApiClient.createService(SAASGetSkuPriceService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getSlzzCategoryEn(Map<String, String> params) {
        return ApiClient.createService(StrengthQualityService.class).getSLzzCategoryList(headers(), params);
    }

    public static Observable<ResponseBody> getSpecialOffers(Map<String, String> params) {
        return ApiClient.createService(SpecialOfferService.class).getSpecialOffer(headers(), params);
    }

    public static Observable<ResponseBody> getQuickResponse(Map<String, String> params) {
        return ApiClient.createService(SpecialOfferService.class).getQuickResponse(headers(), params);
    }

    public static Observable<ResponseBody> getSpellGroupDetails(Map<String, String> params) {
        return ApiClient.createService(SpellGroupService.class).pageItemBySubjectId(headers(), params);
    }

    public static Observable<ResponseBody> getSpellGroupMain(Map<String, String> params) {
        return ApiClient.createService(SpellGroupService.class).mergeIndex(headers(), params);
    }

    public static Observable<ResponseBody> getSpellGroupRecommended(Map<String, String> params) {
        return ApiClient.createService(SpellGroupService.class).pageSubject(headers(), params);
    }

    public static Observable<ResponseBody> getSpellGroupTradition(Map<String, String> params) {
        return ApiClient.createService(SpellGroupService.class).getTraditionPageData(headers(), params);
    }

    /**
     * splitReturnFee and submitJson call getMoney and getSubmitData on this same
     * SplitInspenctionService.
     */
    public static Observable<ResponseBody> getSplitSingleInspection(RequestBody body) {
        return ApiClient.createService(SplitInspenctionService.class).getData(headers(), body);
    }

    public static Observable<ResponseBody> getSsoProductDetail(RequestBody body) {
        return ApiClient.createService(SSOInfoService.class).getSSOProductDetail(headers(), body);
    }

    /**
     * AppModuleModel.getSSOSwitchChange sends a body to getSSOSwitchChange on the same interface.
     */
    public static Observable<ResponseBody> getSsoSwitchState(Map<String, String> params) {
        return ApiClient.createService(SSOInfoService.class).getSSOInfoSwitch(headers(), params);
    }

    /**
     * agreeStallRefund calls getRefund on this same StallAfterTheDetailsService.
     */
    public static Observable<ResponseBody> getStallAfterTheDetail(RequestBody body) {
        return ApiClient.createService(StallAfterTheDetailsService.class).get(headers(), body);
    }

    public static Observable<ResponseBody> getStallEnterInfo() {
        return ApiClient.createService(PhysicalStallEnterService.class).getShopStallJoinInfo(headers());
    }

    public static Observable<ResponseBody> getStallHome(Map<String, String> params) {
        return ApiClient.createService(GetStallHomeService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getStallHomeCategory(Map<String, String> params) {
        return ApiClient.createService(StallHomeCategoryService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getStallHomeList(Map<String, String> params) {
        return ApiClient.createService(GetStallHomeListService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getStallMemberSku(Map<String, String> params) {
        return ApiClient.createService(StallVipService.class).getMemberSkuList(headers(), params);
    }

    /**
     * submitStallMove calls submit on this same StallMoveService.
     */
    public static Observable<ResponseBody> getStallMoves(RequestBody body) {
        return ApiClient.createService(StallMoveService.class).getList(headers(), body);
    }

    public static Observable<ResponseBody> getStallNegotiationHistory(RequestBody body) {
        return ApiClient.createService(RefundShopSendService.class).getStallNegotiationHistoryList(headers(), body);
    }

    public static Observable<ResponseBody> getStallPayNo(Map<String, String> params) {
        return ApiClient.createService(StallVipService.class).getPayNo(headers(), params);
    }

    public static Observable<ResponseBody> getStallPermission(Map<String, String> params) {
        return ApiClient.createService(StallVipService.class).getVipPermission(headers(), params);
    }

    public static Observable<ResponseBody> getStallShop(Map<String, String> params) {
        return ApiClient.createService(StallShopService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getStallSite(RequestBody body) {
        return ApiClient.createService(StallEnterService.class).getSiteList(headers(), body);
    }

    public static Observable<ResponseBody> getStallSkuList(Map<String, String> params) {
        return ApiClient.createService(StallVipService.class).getSkuList(headers(), params);
    }

    public static Observable<ResponseBody> getStallVipInfo(Map<String, String> params) {
        return ApiClient.createService(StallVipService.class).getVipInfo(headers(), params);
    }

    public static Observable<ResponseBody> getStockCustomerCancelList(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getStockCustomerCancel(headers(), body);
    }

    public static Observable<ResponseBody> getStockManageABTestFlag() {
        return ApiClient.createService(ShopCenterService.class).getStockManagementABTest(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getStockOrder() {
        return ApiClient.createService(GetStockOrderInfoService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getStockPreWarehousing() {
        return ApiClient.createService(ShopCenterService.class).getPreWarehousingList(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getStockPrint(RequestBody body) {
        return ApiClient.createService(SAASPrintStockInfoService.class).get(headers(), body);
    }

    public static Observable<ResponseBody> getStockReprint(RequestBody body) {
        return ApiClient.createService(SAASPrintStockReOpenInfoService.class).get(headers(), body);
    }

    public static Observable<ResponseBody> getStockProgress(Map<String, String> params) {
        return ApiClient.createService(ShopCenterService.class).takingProcess(headers(), params);
    }

    public static Observable<ResponseBody> getStockStatusTypes() {
        return ApiClient.createService(StockStatusService.class).getDealOrderTypeList(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getStockToBeLabeled() {
        return ApiClient.createService(ShopCenterService.class).getToBeLabeledList(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getStockToBeScanned() {
        return ApiClient.createService(ShopCenterService.class).getToBeScannedList(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getStockToday(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getStockToday(headers(), body);
    }

    public static Observable<ResponseBody> getStockUnReadNum() {
        return ApiClient.createService(ShopCenterService.class).getStockUnReadNum(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getStockWaiting(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getStockWaiting(headers(), body);
    }

    public static Observable<ResponseBody> getStockWarehoused(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getWarehousedList(headers(), body);
    }

    public static Observable<ResponseBody> getStrengthBtn() {
        return ApiClient.createService(StrengthIntroduceBtnService.class).getStrengthBtn(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getStrengthQualityProducts(Map<String, String> params) {
        return ApiClient.createService(StrengthQualityService.class).getProductList(headers(), params);
    }

    public static Observable<ResponseBody> getStrengthQualityShops(Map<String, String> params) {
        return ApiClient.createService(StrengthQualityService.class).getShopList(headers(), params);
    }

    public static Observable<ResponseBody> getStrengthRecords(RequestBody body) {
        return ApiClient.createService(BusinessRecordService.class).getStrengthList(headers(), body);
    }

    public static Observable<ResponseBody> getStringData() {
        return ApiClient.createService(SelectFavoriteService.class).getCurrency(headers());
    }

    /**
     * spellGroups posts to getSubjectCategoryListByContentType on this same
     * SubjectCategoryService.
     */
    public static Observable<ResponseBody> getSubjectCategoryTabList() {
        return ApiClient.createService(SubjectCategoryService.class).getSubjectCategoryTabList(headers());
    }

    public static Observable<ResponseBody> getSubjectFlowInfo(RequestBody body) {
        return ApiClient.createService(GetPhysicalHomeService.class).getSubjectInfoFlowList(headers(), body);
    }

    /**
     * submitOrderInfoShop sends an entity to getSubmitOrderInfoShopSend on this same
     * GetSubmitOrderInfoService.
     */
    public static Observable<ResponseBody> getSubmitOrderInfo(Map<String, String> params) {
        return ApiClient.createService(GetSubmitOrderInfoService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getSupplierList(RequestBody body) {
        return ApiClient.createService(SupplierService.class).getSupplierList(headers(), body);
    }

    public static Observable<ResponseBody> getSupplierMatchList(SupplierMatchListReqEntity entity) {
        return ApiClient.createService(PhysicalGetMarketListService.class).getSupplierMatchList(headers(), entity);
    }

    public static Observable<ResponseBody> getSupplierShopMainInfo() {
        return ApiClient.createService(GetShopMainInfoService.class).getSupplierShopCenterInfo(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getTaobaoImg(Map<String, String> params) {
        return ApiClient.createService(GetTaobaoImgService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getTbCategories(RequestBody body) {
        return ApiClient.createService(TbCateService.class).getCateList(headers(), body);
    }

    public static Observable<ResponseBody> getTbUploadAllBabyProps(Map<String, String> params) {
        return ApiClient.createService(GetTbUploadBabyPropsService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getTbUploadTools() {
        return ApiClient.createService(CanOneKeyUploadService.class).getTbUploadTools(headers());
    }

    /**
     * getTencentImContact, which differs only in letter case, takes a body and calls
     * getUserInfoByIm instead of contactUser.
     */
    public static Observable<ResponseBody> getTencentIMContact(Map<String, String> params) {
        return ApiClient.createService(TencentImService.class).contactUser(headers(), params);
    }

    public static Observable<ResponseBody> getTencentIMInfo() {
        return ApiClient.createService(TencentImService.class).getImInfo(headers());
    }

    public static Observable<ResponseBody> getTencentIMUnread() {
        return ApiClient.createService(TencentImService.class).unreadMsg(headers());
    }

    public static Observable<ResponseBody> getTencentImContact(RequestBody body) {
        return ApiClient.createService(TencentImService.class).getUserInfoByIm(headers(), body);
    }

    public static Observable<ResponseBody> getThirdTabShopUploadRecords(Map<String, String> params) {
        return ApiClient.createService(ShopCenterService.class).getFavoriteRecord(headers(), params);
    }

    public static Observable<ResponseBody> getToEvaluateProducts(RequestBody body) {
        return ApiClient.createService(CommentService.class).getToEvaluateProducts(headers(), body);
    }

    public static Observable<ResponseBody> getTrackList(RequestBody body) {
        return ApiClient.createService(TrackListService.class).getTrackList(headers(), body);
    }

    public static Observable<ResponseBody> getTradeRecords(Map<String, String> params) {
        return ApiClient.createService(GetTradeRecordService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getTryOutInfo() {
        return ApiClient.createService(GetShopMainInfoService.class).getTryOutInfo(headers());
    }

    /**
     * unpaidOrders passes params to getHasUnPayOrder on this same StallVipService.
     */
    public static Observable<ResponseBody> getUnPayOrders() {
        return ApiClient.createService(StallVipService.class).getUnPayOrder(headers());
    }

    /**
     * This call lies outside the typed switch in getPaymentList and takes a body rather than a
     * map.
     */
    public static Observable<ResponseBody> getUnifiedPaymentList(RequestBody body) {
        return ApiClient.createService(GetPaymentListService.class).getPayTypeList(headers(), body);
    }

    public static Observable<ResponseBody> getUploadChannel(RequestBody body) {
        return ApiClient.createService(CanOneKeyUploadService.class).getUnableChannels(headers(), body);
    }

    public static Observable<ResponseBody> getUploadHistory(Map<String, String> params) {
        return ApiClient.createService(GetUploadHistoryService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getUserBindState() {
        return ApiClient.createService(GetUserBindStateService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getUserCoupons(RequestBody body) {
        return ApiClient.createService(GetUserInfoService.class).getUserCouponListInfo(headers(), body);
    }

    /**
     * getUserVipInfo calls getVip on this same GetUserDetailService.
     */
    public static Observable<ResponseBody> getUserDetail() {
        return ApiClient.createService(GetUserDetailService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getUserInfo() {
        return ApiClient.createService(GetUserInfoService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> getUserVipInfo() {
        return ApiClient.createService(GetUserDetailService.class).getVip(headers(), new TreeMap<String, String>());
    }

    /**
     * reportUtm calls reportUtm on this same UtmService.
     */
    public static Observable<ResponseBody> getUtm(RequestBody body) {
        return ApiClient.createService(UtmService.class).getUtm(headers(), body);
    }

    /**
     * postVerifyAccountManageAbTest does not use this interface; it calls
     * BusinessRecordService.getRebateInfo.
     */
    public static Observable<ResponseBody> getVerifyAccountManageAbTest() {
        return ApiClient.createService(ShopCenterService.class).getShopVerifyAccountManageABTest(headers(), new TreeMap<String, String>());
    }

    /**
     * AppModuleModel.getOffShelfList uses getOffShelfList on this same ProductTakeDownService.
     */
    public static Observable<ResponseBody> getViewPlatformInfo(RequestBody body) {
        return ApiClient.createService(ProductTakeDownService.class).offShelfPlatformList(headers(), body);
    }

    public static Observable<ResponseBody> getVisitorInviteMsg(RequestBody body) {
        return ApiClient.createService(GetMessageListService.class).getVisitorInviteChatMsg(headers(), body);
    }

    public static Observable<ResponseBody> getVisitorInviteMsgList(RequestBody body) {
        return ApiClient.createService(GetMessageListService.class).getVisitorInviteMsgList(headers(), body);
    }

    public static Observable<ResponseBody> getWaitToConfirmStock(RequestBody body) {
        return ApiClient.createService(StockStatusService.class).getWaitConfirmList(headers(), body);
    }

    public static Observable<ResponseBody> getWeiXinMiniprogram(Map<String, String> params) {
        return ApiClient.createService(WeiXinMiniprogramService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> getWorkbenchInfo(Map<String, String> params) {
        return ApiClient.createService(GetShopMainInfoService.class).getShopWorkbench(headers(), params);
    }

    public static Observable<ResponseBody> h5HandoffTicket(RequestBody body) {
        return ApiClient.createService(H5HandoffTicketService.class).create(headers(), body);
    }

    /**
     * submitBatchSelect sends the same BatchSelectBodyEntity type to AddToShopCartService.add
     * instead.
     */
    public static Observable<ResponseBody> immediateBuy(BatchSelectBodyEntity entity) {
        return ApiClient.createService(ImmediateBuyService.class).buy(headers(), entity);
    }

    public static Observable<ResponseBody> infoByMarketNavId(RequestBody body) {
        return ApiClient.createService(MarketCommodityService.class).getMarketNavInfoById(headers(), body);
    }

    public static Observable<ResponseBody> inviteToFollow(RequestBody body) {
        return ApiClient.createService(FocusStallService.class).inviteToFollow(headers(), body);
    }

    public static Observable<ResponseBody> isCanReturn(Map<String, String> params) {
        return ApiClient.createService(IsCanReturnService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> isTaobaoServiceBuyed(Map<String, String> params) {
        return ApiClient.createService(IsTaobaoBuyedService.class).is(headers(), params);
    }

    /**
     * getShopCenterAuth makes this same isShowShop call with an empty map instead of caller
     * params.
     */
    public static Observable<ResponseBody> isTaobaoTokenValid(Map<String, String> params) {
        return ApiClient.createService(ShopCenterService.class).isShowShop(headers(), params);
    }

    // 店铺中心权限（是否显示店铺、会员、一件代发等）
    public static Observable<ResponseBody> getShopCenterAuth() {
        // Behaves as isTaobaoTokenValid(new TreeMap<>()).
        return ApiClient.createService(ShopCenterService.class).isShowShop(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> isUserHadPwd() {
        return ApiClient.createService(IsUserHadPwdService.class).get(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> itemToPlat(Map<String, String> params) {
        return ApiClient.createService(UploadWxHistoryService.class).upload(headers(), params);
    }

    public static Observable<ResponseBody> joinShop(RequestBody body) {
        // submitStallEnterInfo is an identical wrapper around
        // StallEnterService.submitShopStallnInfo.
        return ApiClient.createService(StallEnterService.class).submitShopStallnInfo(headers(), body);
    }

    public static Observable<ResponseBody> liveResources(Map<String, String> params) {
        return ApiClient.createService(LiveResourceService.class).getHotList(headers(), params);
    }

    public static Observable<ResponseBody> loadScene(RequestBody body) {
        return ApiClient.createService(GetShopMainInfoService.class).consultRemind(headers(), body);
    }

    // 支付宝免密解约（LogoutPresenter 只用在免密支付页的解约）
    public static Observable<ResponseBody> logout() {
        // The LogoutService call is made by sendSimpleRequest, not here.
        return ApiClient.createService(PaymentService.class).ecPayTerminate(headers());
    }

    public static Observable<ResponseBody> lookupById(Map<String, String> params) {
        return ApiClient.createService(DeleteReceiptAddressService.class).delete(headers(), params);
    }

    public static Observable<ResponseBody> marketCommodities(RequestBody body) {
        // Same endpoint and arguments as getMarketCommodity.
        return ApiClient.createService(MarketCommodityService.class).getMarketCommodityList(headers(), body);
    }

    public static Observable<ResponseBody> modifyStockStatus(RequestBody body) {
        return ApiClient.createService(StockStatusService.class).saveSkuStockStatus(headers(), body);
    }

    public static Observable<ResponseBody> myOrders(Map<String, String> params) {
        return ApiClient.createService(GetMyOrderService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> openShopAccount(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).openAcount(headers(), body);
    }

    public static Observable<ResponseBody> orderOperation(Map<String, String> params) {
        return ApiClient.createService(ConfirmOrderService.class).set(headers(), params);
    }

    public static Observable<ResponseBody> plainRequest() {
        return ApiClient.createService(StallEnterService.class).againJoin(headers());
    }

    public static Observable<ResponseBody> postBizType(RequestBody body) {
        // Same endpoint and arguments as checkCouponAvailable.
        return ApiClient.createService(ShopCenterService.class).getAvailableBizBtn(headers(), body);
    }

    public static Observable<ResponseBody> postItemIds(RequestBody body) {
        return ApiClient.createService(ItemIdsService.class).post(headers(), body);
    }

    public static Observable<ResponseBody> postLabelList(RequestBody body) {
        // queryLabel is an identical wrapper around ShopCenterService.checkScannedResult.
        return ApiClient.createService(ShopCenterService.class).checkScannedResult(headers(), body);
    }

    public static Observable<ResponseBody> postMemberLevel(RequestBody body) {
        // updateMemberPrivilege calls commitNewVipLevel on this same SAASVipLevelService.
        return ApiClient.createService(SAASVipLevelService.class).updateNewVipLevel(headers(), body);
    }

    public static Observable<ResponseBody> postRawData(Map<String, String> params) {
        return ApiClient.createService(RawDataService.class).post(headers(), params);
    }

    public static Observable<ResponseBody> postShopProtocol(RequestBody body) {
        return ApiClient.createService(BusinessRecordService.class).confirmProtocol(headers(), body);
    }

    public static Observable<ResponseBody> postUserToken(RequestBody body) {
        return ApiClient.createService(UserTokenService.class).post(headers(), body);
    }

    public static Observable<ResponseBody> postVerifyAccountManageAbTest(RequestBody body) {
        // Same call as getGiftAmountDetail, not the ShopCenterService method that
        // getVerifyAccountManageAbTest uses.
        return ApiClient.createService(BusinessRecordService.class).getRebateInfo(headers(), body);
    }

    public static Observable<ResponseBody> printStockRelabels(StockBeLabeledConfirmRequestEntity entity) {
        return ApiClient.createService(ShopCenterService.class).reLabel(headers(), entity);
    }

    public static Observable<ResponseBody> productActivity(RequestBody body) {
        return ApiClient.createService(ProductActivityService.class).post(headers(), body);
    }

    public static Observable<ResponseBody> publishItem(Map<String, String> params) {
        // submitTbUpload sends a body to uploadNew on this same TbUploadService.
        return ApiClient.createService(TbUploadService.class).upload(headers(), params);
    }

    public static Observable<ResponseBody> publishKsUploadItem(RequestBody body) {
        return ApiClient.createService(KsUploadService.class).addItem(headers(), body);
    }

    public static Observable<ResponseBody> queryCancelOrderGoodsFee(RequestBody body) {
        return ApiClient.createService(CancelGoodsService.class).getCancleFee(headers(), body);
    }

    public static Observable<ResponseBody> queryLabel(RequestBody body) {
        // Same endpoint and arguments as postLabelList.
        return ApiClient.createService(ShopCenterService.class).checkScannedResult(headers(), body);
    }

    public static Observable<ResponseBody> queryReverseOrder(RequestBody body) {
        return ApiClient.createService(AfterTheDetailsService.class).getCancelTheWorkOrder(headers(), body);
    }

    public static Observable<ResponseBody> rankingProducts(RequestBody body) {
        return ApiClient.createService(GetProductDetailService.class).getRankingProductList(headers(), body);
    }

    public static Observable<ResponseBody> receiveFirstOrderCoupon(RequestBody body) {
        return ApiClient.createService(GetUserInfoService.class).receiveFirstOrderCoupon(headers(), body);
    }

    public static Observable<ResponseBody> recommendAds(RequestBody body) {
        return ApiClient.createService(GetCollectionListService.class).getRecommendAdList(headers(), body);
    }

    public static Observable<ResponseBody> refund(Map<String, String> params) {
        return ApiClient.createService(SAASChangeReceivableService.class).change(headers(), params);
    }

    public static Observable<ResponseBody> remindShop(Map<String, String> params) {
        return ApiClient.createService(ContentShopService.class).remindShopOpenVip(headers(), params);
    }

    public static Observable<ResponseBody> reportContent(RequestBody body) {
        // submitReport is an identical wrapper around ReportService.itemReport.
        return ApiClient.createService(ReportService.class).itemReport(headers(), body);
    }

    public static Observable<ResponseBody> reportItemBrowse(Map<String, String> params) {
        return ApiClient.createService(SaveBrowseHistoryService.class).save(headers(), params);
    }

    public static Observable<ResponseBody> reportItemError(RequestBody body) {
        return ApiClient.createService(UploadTaobaoErrorService.class).uploadTaobaoError(headers(), body);
    }

    public static Observable<ResponseBody> reportUtm(RequestBody body) {
        return ApiClient.createService(UtmService.class).reportUtm(headers(), body);
    }

    public static Observable<ResponseBody> requestById(Map<String, String> params) {
        return ApiClient.createService(SetMessageSingleReadService.class).set(headers(), params);
    }

    public static Observable<ResponseBody> requestByOrderId(Map<String, String> params) {
        return ApiClient.createService(SAASDeleteOrderService.class).delete(headers(), params);
    }

    public static Observable<ResponseBody> requestBySupplierId(RequestBody body) {
        // requestBySupplierIds calls unfollow on this same FollowSupplierService.
        return ApiClient.createService(FollowSupplierService.class).follow(headers(), body);
    }

    public static Observable<ResponseBody> requestBySupplierIds(RequestBody body) {
        return ApiClient.createService(FollowSupplierService.class).unfollow(headers(), body);
    }

    /**
     * 开通广告账户（无参数）
     */
    public static Observable<ResponseBody> requestEmptyResult() {
        // Same interface method as accountLogin, but always with an empty TreeMap.
        return ApiClient.createService(BusinessRecordService.class).createAdvertiseAccount(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> requestIdType(Map<String, String> params) {
        return ApiClient.createService(DefaultAddressSettingService.class).set(headers(), params);
    }

    public static Observable<ResponseBody> requestPayment(RequestBody body) {
        // Same endpoint and arguments as createPayment.
        return ApiClient.createService(PaymentService.class).payOrderRequest(headers(), body);
    }

    public static Observable<ResponseBody> requestPunish(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).applyLift(headers(), body);
    }

    public static Observable<ResponseBody> requestRefundDetails(RequestBody body) {
        return ApiClient.createService(GetReturnRecordService.class).submitRefundQuota(headers(), body);
    }

    public static Observable<ResponseBody> reverseConfirmShipping(RequestBody body) {
        return ApiClient.createService(RefundShopSendService.class).sendConfirm(headers(), body);
    }

    public static Observable<ResponseBody> requestSessionCode(RequestBody body) {
        return ApiClient.createService(GetMessageListService.class).postSessionChatMsgRead(headers(), body);
    }

    public static Observable<ResponseBody> requestSimple() {
        // Matches getPaymentList(params, 3) with an empty map in place of params.
        return ApiClient.createService(GetPaymentListService.class).getForReturnRequest(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> resetPassword(Map<String, String> params) {
        return ApiClient.createService(ResetPwdService.class).reset(headers(), params);
    }

    public static Observable<ResponseBody> resolveAddress(RequestBody body) {
        return ApiClient.createService(AddressResolveService.class).addressResolve(headers(), body);
    }

    public static Observable<ResponseBody> reverseOrderAgree(RequestBody body) {
        return ApiClient.createService(RefuseReasonService.class).getRefuseReasonSubmit(headers(), body);
    }

    public static Observable<ResponseBody> saasQueryOrder(Map<String, String> params) {
        return ApiClient.createService(SAASQueryOrderService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> saveCustomer(Map<String, String> params) {
        // saveSaasCustomer calls SAASAddCustomerService.add instead of the edit endpoint.
        return ApiClient.createService(SAASEditCustomerService.class).edit(headers(), params);
    }

    public static Observable<ResponseBody> saveReturnRule(RequestBody body) {
        return ApiClient.createService(GetShopMainInfoService.class).setRefundRule(headers(), body);
    }

    public static Observable<ResponseBody> saveSaasCustomer(Map<String, String> params) {
        return ApiClient.createService(SAASAddCustomerService.class).add(headers(), params);
    }

    public static Observable<ResponseBody> saveShopSendSetting(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).saveSettingInfo(headers(), body);
    }

    public static Observable<ResponseBody> scanReturnLabel(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).checkReturnGoodsScanResult(headers(), body);
    }

    public static Observable<ResponseBody> searchConnect(Map<String, String> params) {
        return ApiClient.createService(GetSearchConnectService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> searchImages(Map<String, String> params) {
        return ApiClient.createService(ImageSearchResultService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> searchLookingSame(RequestBody body) {
        return ApiClient.createService(GetLookingSameService.class).getNewLookingSameInfo(headers(), body);
    }

    public static Observable<ResponseBody> searchModelHome(RequestBody body) {
        return ApiClient.createService(ModelZoneService.class).getModelHomeData(headers(), body);
    }

    public static Observable<ResponseBody> searchPhysicalProducts(RequestBody body) {
        return ApiClient.createService(GetPhysicalProductSearchResultService.class).get(headers(), body);
    }

    public static Observable<ResponseBody> searchProducts(Map<String, String> params) {
        return ApiClient.createService(GetProductSearchResultService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> searchStalls(Map<String, String> params) {
        return ApiClient.createService(StallSearchResultService.class).get(headers(), params);
    }

    public static Observable<ResponseBody> searchTopicPage(RequestBody body) {
        return ApiClient.createService(GetSearchConnectService.class).getSearchTopic(headers(), body);
    }

    public static Observable<ResponseBody> sendOrders(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).getShopSendOrder(headers(), body);
    }

    public static Observable<ResponseBody> sendSimpleRequest() {
        // The only LogoutService call in this class; logout() goes to
        // PaymentService.ecPayTerminate instead.
        return ApiClient.createService(LogoutService.class).logout(headers(), new TreeMap<String, String>());
    }

    public static Observable<ResponseBody> setOrderCustomer(Map<String, String> params) {
        return ApiClient.createService(SAASDeleteReceivableService.class).delete(headers(), params);
    }

    public static Observable<ResponseBody> setUserRemark(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).setClientRemark(headers(), body);
    }

    public static Observable<ResponseBody> shopSendCancelOrder(RequestBody body) {
        // Same call as getOrderDetail(RequestBody).
        return ApiClient.createService(ShopSendService.class).cancelShipOrder(headers(), body);
    }

    public static Observable<ResponseBody> shopSendConfirm(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).setEditFee(headers(), body);
    }

    public static Observable<ResponseBody> shopSendOpenAccount(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).cancleAcount(headers(), body);
    }

    /**
     * getShopSession makes the matching follow call on FocusStallService.
     */
    public static Observable<ResponseBody> shopsByIds(Map<String, String> params) {
        // ShopBatchPresenter is what every screen unfollows shops with (shop_ids): v1/unfollow-shop
        return ApiClient.createService(CancelFocusStallService.class).cancel(headers(), params);
    }

    public static Observable<ResponseBody> spellGroups(RequestBody body) {
        return ApiClient.createService(SubjectCategoryService.class).getSubjectCategoryListByContentType(headers(), body);
    }

    public static Observable<ResponseBody> splitReturnFee(RequestBody body) {
        return ApiClient.createService(SplitInspenctionService.class).getMoney(headers(), body);
    }

    public static Observable<ResponseBody> submitAndReturn(RequestBody body) {
        return ApiClient.createService(ApplyForAfterSalesService.class).getSubmitData(headers(), body);
    }

    public static Observable<ResponseBody> submitBatchSelect(BatchSelectBodyEntity entity) {
        return ApiClient.createService(AddToShopCartService.class).add(headers(), entity);
    }

    public static Observable<ResponseBody> submitComment(Map<String, String> params) {
        return ApiClient.createService(SubmitFeedbackService.class).submit(headers(), params);
    }

    public static Observable<ResponseBody> submitExpress(RequestBody body) {
        // submitExpressAlternate calls sendOrderOffline and submitExpressBranch calls
        // saveExpressSet on this same ShopSendService.
        return ApiClient.createService(ShopSendService.class).sendOrder(headers(), body);
    }

    public static Observable<ResponseBody> submitExpressAlternate(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).sendOrderOffline(headers(), body);
    }

    public static Observable<ResponseBody> submitExpressBranch(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).saveExpressSet(headers(), body);
    }

    public static Observable<ResponseBody> submitGetCash(Map<String, String> params) {
        return ApiClient.createService(SubmitGetCashService.class).submit(headers(), params);
    }

    public static Observable<ResponseBody> submitJson(RequestBody body) {
        return ApiClient.createService(SplitInspenctionService.class).getSubmitData(headers(), body);
    }

    public static Observable<ResponseBody> submitLabelList(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).submitScannedResultList(headers(), body);
    }

    public static Observable<ResponseBody> submitLabelOperate(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).submitFailReason(headers(), body);
    }

    public static Observable<ResponseBody> submitOrder(Map<String, String> params) {
        // The Map overload uses ChangeOrderUpdateService. The SubmitOrderBodyEntity overload goes
        // to SubmitOrderService.submit, so the argument type alone selects the service.
        return ApiClient.createService(ChangeOrderUpdateService.class).submit(headers(), params);
    }

    public static Observable<ResponseBody> submitOrder(SubmitOrderBodyEntity body) {
        // AppModuleModel.submitOrderShopSend calls submitShopSend on this same SubmitOrderService.
        return ApiClient.createService(SubmitOrderService.class).submit(headers(), body);
    }

    public static Observable<ResponseBody> submitOrderInfoShop(SubmitOrderInfoShopSendRequestEntity entity) {
        return ApiClient.createService(GetSubmitOrderInfoService.class).getSubmitOrderInfoShopSend(headers(), entity);
    }

    public static Observable<ResponseBody> submitOrderReturn(Map<String, String> params) {
        return ApiClient.createService(SAASChangeOrderService.class).update(headers(), params);
    }

    public static Observable<ResponseBody> submitPhysicalRefund(SubmitPhysicalRefundReqEntity entity) {
        return ApiClient.createService(PhysicalRefundService.class).submitPhysicalRefund(headers(), entity);
    }

    public static Observable<ResponseBody> submitProxyOrder(RequestBody body) {
        return ApiClient.createService(ProxyOrderService.class).proxySubmit(headers(), body);
    }

    public static Observable<ResponseBody> submitQGHYOrder(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).purchaseSubmitOrder(headers(), body);
    }

    public static Observable<ResponseBody> submitQuestionUser(RequestBody body) {
        // submitTypeSelect is an identical wrapper around
        // GuideSelectShopTypeService.submitQuestionnaire.
        return ApiClient.createService(GuideSelectShopTypeService.class).submitQuestionnaire(headers(), body);
    }

    public static Observable<ResponseBody> submitRealAuthCompany(RequestBody body) {
        return ApiClient.createService(RealAuthService.class).companyAuthSubmit(headers(), body);
    }

    public static Observable<ResponseBody> submitRealAuthPerson(RequestBody body) {
        return ApiClient.createService(RealAuthService.class).personAuthSubmit(headers(), body);
    }

    public static Observable<ResponseBody> submitReceiptAddress(Map<String, String> params) {
        // Same endpoint and arguments as editAddress.
        return ApiClient.createService(SaveReceiptAddressService.class).save(headers(), params);
    }

    public static Observable<ResponseBody> submitRecharge(RequestBody body) {
        return ApiClient.createService(GetRechargeService.class).rechargeSubmit(headers(), body);
    }

    public static Observable<ResponseBody> submitRefundExpress(Map<String, String> params) {
        return ApiClient.createService(ReturnChangeExpressService.class).change(headers(), params);
    }

    public static Observable<ResponseBody> submitReport(RequestBody body) {
        // Same endpoint and arguments as reportContent.
        return ApiClient.createService(ReportService.class).itemReport(headers(), body);
    }

    public static Observable<ResponseBody> submitReturnRequest(Map<String, String> params) {
        return ApiClient.createService(ReturnRequestService.class).submit(headers(), params);
    }

    public static Observable<ResponseBody> submitReverseOrderExpress(RequestBody body) {
        return ApiClient.createService(PhysicalRefundService.class).submitPhysicalRefundReverseList(headers(), body);
    }

    public static Observable<ResponseBody> submitSaasCustomer(Map<String, String> params) {
        return ApiClient.createService(SAASReceivableService.class).send(headers(), params);
    }

    public static Observable<ResponseBody> submitScanValid(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).scanValidSubmit(headers(), body);
    }

    public static Observable<ResponseBody> submitSendBack(SubmitSendBackRequestEntity entity) {
        return ApiClient.createService(GetSendRecordService.class).submitShopSend(headers(), entity);
    }

    public static Observable<ResponseBody> submitShopIdList(RequestBody body) {
        return ApiClient.createService(SelectFavoriteService.class).updateShop(headers(), body);
    }

    public static Observable<ResponseBody> submitShopReturnGoods(ShopReturnGoodsRequestEntity entity) {
        return ApiClient.createService(ShopCenterService.class).getShopAck(headers(), entity);
    }

    public static Observable<ResponseBody> submitShopReturnRule(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).setUserReturnRule(headers(), body);
    }

    public static Observable<ResponseBody> submitStallEnterInfo(RequestBody body) {
        // Same endpoint and arguments as joinShop.
        return ApiClient.createService(StallEnterService.class).submitShopStallnInfo(headers(), body);
    }

    public static Observable<ResponseBody> submitStallMove(RequestBody body) {
        return ApiClient.createService(StallMoveService.class).submit(headers(), body);
    }

    public static Observable<ResponseBody> submitStallVip(Map<String, String> params) {
        // The Map overload calls submit, while the RequestBody overload calls createMemberOrder on
        // the same StallVipService.
        return ApiClient.createService(StallVipService.class).submit(headers(), params);
    }

    public static Observable<ResponseBody> submitStallVip(RequestBody body) {
        return ApiClient.createService(StallVipService.class).createMemberOrder(headers(), body);
    }

    public static Observable<ResponseBody> submitTbUpload(RequestBody body) {
        return ApiClient.createService(TbUploadService.class).uploadNew(headers(), body);
    }

    public static Observable<ResponseBody> submitToolId(RequestBody body) {
        return ApiClient.createService(CanOneKeyUploadService.class).saveUserChoose(headers(), body);
    }

    public static Observable<ResponseBody> submitTypeSelect(RequestBody body) {
        // Same endpoint and arguments as submitQuestionUser.
        return ApiClient.createService(GuideSelectShopTypeService.class).submitQuestionnaire(headers(), body);
    }

    public static Observable<ResponseBody> submitUploadCheck(RequestBody body) {
        return ApiClient.createService(CanOneKeyUploadService.class).uploadPreCheck(headers(), body);
    }

    public static Observable<ResponseBody> unpaidOrders(Map<String, String> params) {
        return ApiClient.createService(StallVipService.class).getHasUnPayOrder(headers(), params);
    }

    public static Observable<ResponseBody> updateCarts(RequestBody body) {
        return ApiClient.createService(ShopCartUpdateService.class).update(headers(), body);
    }

    public static Observable<ResponseBody> updateExpressFee(RequestBody body) {
        return ApiClient.createService(ShopDeliveryFeeSetService.class).setExpressFee(headers(), body);
    }

    public static Observable<ResponseBody> updateItemSku(Map<String, String> params) {
        return ApiClient.createService(SAASChangeSkuPriceService.class).change(headers(), params);
    }

    public static Observable<ResponseBody> updateMemberPrivilege(RequestBody body) {
        return ApiClient.createService(SAASVipLevelService.class).commitNewVipLevel(headers(), body);
    }

    public static Observable<ResponseBody> uploadImageByte(RequestBody body) {
        // Sends a raw body, while the next two wrappers send multipart parts to sibling methods of
        // CropImageUploadService.
        return ApiClient.createService(CropImageUploadService.class).uploadImageByte(headers(), body);
    }

    public static Observable<ResponseBody> uploadImageFile(MultipartBody.Part part) {
        return ApiClient.createService(CropImageUploadService.class).uploadImageFile(headers(), part);
    }

    public static Observable<ResponseBody> uploadImageFiles(List<MultipartBody.Part> parts) {
        // The list is passed as given, so an empty list reaches the interface unchanged.
        return ApiClient.createService(CropImageUploadService.class).uploadImageFiles(headers(), parts);
    }

    public static Observable<ResponseBody> verifyEmailCode(Map<String, String> params) {
        return ApiClient.createService(EmailFindPwdService.class).submit(headers(), params);
    }

    public static Observable<ResponseBody> verifySmsCode(Map<String, String> params) {
        // changeMobile(Map) uses change on this same ChangeMobileService.
        return ApiClient.createService(ChangeMobileService.class).newChangeMobilePhone(headers(), params);
    }

    public static Observable<ResponseBody> vipLevel() {
        return ApiClient.createService(SAASVipLevelService.class).get(headers());
    }

    public static Observable<ResponseBody> agreeStallRefund(RequestBody body) {
        return ApiClient.createService(StallAfterTheDetailsService.class).getRefund(headers(), body);
    }

    public static Observable<ResponseBody> cancelPhysicalReverseOrder(RequestBody body) {
        return ApiClient.createService(PhysicalRefundService.class).physicalCancelReverseNo(headers(), body);
    }
}
