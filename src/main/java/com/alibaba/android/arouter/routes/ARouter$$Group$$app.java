/*
 * Registers the navigation table for the "app" route group. Each call to loadInto adds one
 * RouteMeta per path to the map the caller passes in. An entry ties a path key to an Activity
 * class, a lowercased copy of the path, the group name "app", an optional map from extra key names
 * to value-kind codes, a priority and an int extra flag. The class keeps no fields, so all state
 * lives in the caller's map. After filling, the router resolves navigation by looking the
 * requested path up in that map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.draletia.vvic.activity.AdvertiseAccountActivity;
import com.draletia.vvic.activity.AdvertiseIntroduceActivity;
import com.draletia.vvic.activity.AdvertiseRecordActivity;
import com.draletia.vvic.activity.AdvertiseShowIntroduceActivity;
import com.draletia.vvic.activity.AfterDetailsStallActivity;
import com.draletia.vvic.activity.AfterSalesApplyReturnActivity;
import com.draletia.vvic.activity.AfterSalesManagementSearchActivity;
import com.draletia.vvic.activity.AfterSalesManagementShopSendActivity;
import com.draletia.vvic.activity.AfterSalesManagementStallActivity;
import com.draletia.vvic.activity.AfterSalesManagementStallSearchActivity;
import com.draletia.vvic.activity.AfterSalesOrderManageActivity;
import com.draletia.vvic.activity.AfterSalesOrderSearchActivity;
import com.draletia.vvic.activity.AfterSalesSendActivity;
import com.draletia.vvic.activity.AfterTheDetailsActivity;
import com.draletia.vvic.activity.ApplyForAfterSalesActivity;
import com.draletia.vvic.activity.ApplyForAfterSalesResultActivity;
import com.draletia.vvic.activity.ApplyForAfterSalesShippingActivity;
import com.draletia.vvic.activity.ApplySendBackDetailActivity;
import com.draletia.vvic.activity.ApplySendBackPaymentSuccessActivity;
import com.draletia.vvic.activity.AwakeScreenADActivity;
import com.draletia.vvic.activity.BatchPrintLabelsActivity;
import com.draletia.vvic.activity.BigMemberCenterActivity;
import com.draletia.vvic.activity.BigMemberWebViewActivity;
import com.draletia.vvic.activity.BindAlipayActivity;
import com.draletia.vvic.activity.BindMobileActivity;
import com.draletia.vvic.activity.BusinessProtocolActivity;
import com.draletia.vvic.activity.BuyMemberActivity;
import com.draletia.vvic.activity.CancelOrderActivity;
import com.draletia.vvic.activity.CancelOrderGoodsActivity;
import com.draletia.vvic.activity.CancelOrderResultActivity;
import com.draletia.vvic.activity.CancelPintuanOrderActivity;
import com.draletia.vvic.activity.ChangeOrderNewActivity;
import com.draletia.vvic.activity.ChildClothesActivity;
import com.draletia.vvic.activity.CollectionActivity;
import com.draletia.vvic.activity.CommonNetErrorActivity;
import com.draletia.vvic.activity.CommonWebViewActivity;
import com.draletia.vvic.activity.ConfirmStockListActivity;
import com.draletia.vvic.activity.CouponCenterActivity;
import com.draletia.vvic.activity.CropImageActivity;
import com.draletia.vvic.activity.DebutStyleTopicActivity;
import com.draletia.vvic.activity.DirectTrainActivity;
import com.draletia.vvic.activity.ExchangeSameActivity;
import com.draletia.vvic.activity.ExemptionCertificatePayActivity;
import com.draletia.vvic.activity.FeedbackActivity;
import com.draletia.vvic.activity.FissionFTFInvitationActivity;
import com.draletia.vvic.activity.FissionRewardExchangeActivity;
import com.draletia.vvic.activity.FissionWebViewActivity;
import com.draletia.vvic.activity.FocusNewActivity;
import com.draletia.vvic.activity.FocusNewDetailsListActivity;
import com.draletia.vvic.activity.ForgetPwdActivity;
import com.draletia.vvic.activity.GiftAmountDetailActivity;
import com.draletia.vvic.activity.GoldShopActivity;
import com.draletia.vvic.activity.GoodsInStockActivity;
import com.draletia.vvic.activity.ImageSelectorActivity;
import com.draletia.vvic.activity.LiveResourceActivity;
import com.draletia.vvic.activity.LiveResourceSearchActivity;
import com.draletia.vvic.activity.LiveResourceSearchResultActivity;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ModifyStockStatusActivity;
import com.draletia.vvic.activity.MoreSameProductActivity;
import com.draletia.vvic.activity.NegotiationHistoryActivity;
import com.draletia.vvic.activity.NewProductAllCategoryActivity;
import com.draletia.vvic.activity.NewUserZoneActivity;
import com.draletia.vvic.activity.NewUserZoneAllKindActivity;
import com.draletia.vvic.activity.NewestBigCardActivity;
import com.draletia.vvic.activity.PhysicalSearchActivity;
import com.draletia.vvic.activity.PhysicalSearchResultActivity;
import com.draletia.vvic.activity.ProductDetailZoomActivity;
import com.draletia.vvic.activity.ProductDownloadImgActivity;
import com.draletia.vvic.activity.ProductMiddleActivity;
import com.draletia.vvic.activity.ProductRankingListActivity;
import com.draletia.vvic.activity.ProductRankingMainActivity;
import com.draletia.vvic.activity.ProductRankingV2Activity;
import com.draletia.vvic.activity.ProductShareSelectImgActivity;
import com.draletia.vvic.activity.ProductTakeDownActivity;
import com.draletia.vvic.activity.PromoteRechargeActivity;
import com.draletia.vvic.activity.PromoteRechargeResultActivity;
import com.draletia.vvic.activity.ProxyOrderDetailActivity;
import com.draletia.vvic.activity.RankingHomeActivity;
import com.draletia.vvic.activity.RealAuthZoomImagActivity;
import com.draletia.vvic.activity.RealNameAuthActivity;
import com.draletia.vvic.activity.RefundDetailActivity;
import com.draletia.vvic.activity.ReportActivity;
import com.draletia.vvic.activity.ReturnReasonActivity;
import com.draletia.vvic.activity.ReturnRequestZoomActivity;
import com.draletia.vvic.activity.ReviewTheRepairOrderActivity;
import com.draletia.vvic.activity.SAASAddVipLevelActivity;
import com.draletia.vvic.activity.SAASProductPriceActivity;
import com.draletia.vvic.activity.SAASVipLevelListActivity;
import com.draletia.vvic.activity.ScaleVisitorDataActivity;
import com.draletia.vvic.activity.SearchTopicDirectActivity;
import com.draletia.vvic.activity.SelectFavoriteCategoryActivity;
import com.draletia.vvic.activity.SelectFavoriteShopActivity;
import com.draletia.vvic.activity.SetPrivacyPolicyActivity;
import com.draletia.vvic.activity.SetSameOrderActivity;
import com.draletia.vvic.activity.ShareWxCircleActivity;
import com.draletia.vvic.activity.ShopAdHostingActivity;
import com.draletia.vvic.activity.ShopAdHostingDetailActivity;
import com.draletia.vvic.activity.ShopCartActivity;
import com.draletia.vvic.activity.ShopCertificationShowActivity;
import com.draletia.vvic.activity.ShopClientDataActivity;
import com.draletia.vvic.activity.ShopClientDetailByAllActivity;
import com.draletia.vvic.activity.ShopClientsDetailActivity;
import com.draletia.vvic.activity.ShopClientsManageActivity;
import com.draletia.vvic.activity.ShopProductDetailActivity;
import com.draletia.vvic.activity.ShopProductManageActivity;
import com.draletia.vvic.activity.ShopProxyOrderActivity;
import com.draletia.vvic.activity.ShopProxyOrderDetailsActivity;
import com.draletia.vvic.activity.ShopProxyOrderSSActivity;
import com.draletia.vvic.activity.ShopProxyOrderSuccessActivity;
import com.draletia.vvic.activity.ShopRankingActivity;
import com.draletia.vvic.activity.ShopReturnGoodsDetailNewActivity;
import com.draletia.vvic.activity.ShopReturnGoodsScanActivity;
import com.draletia.vvic.activity.ShopSendSearchActivity;
import com.draletia.vvic.activity.ShopSendSettingGuideActivity;
import com.draletia.vvic.activity.ShopUploadRecordActivity;
import com.draletia.vvic.activity.ShopV2ProductZoneActivity;
import com.draletia.vvic.activity.ShopVerifyAccountManageActivity;
import com.draletia.vvic.activity.SiteSelectActivity;
import com.draletia.vvic.activity.SmallOrdersChannelActivity;
import com.draletia.vvic.activity.SpecialOfferChannelActivity;
import com.draletia.vvic.activity.SplitASingleInspectionActivity;
import com.draletia.vvic.activity.StallBlackListActivity;
import com.draletia.vvic.activity.StallEnterActivity;
import com.draletia.vvic.activity.StallHomeNewActivity;
import com.draletia.vvic.activity.StallInfoActivity;
import com.draletia.vvic.activity.StallMoveInfoActivity;
import com.draletia.vvic.activity.StallMoveListActivity;
import com.draletia.vvic.activity.StallNegotiationHistoryActivity;
import com.draletia.vvic.activity.StallVipDetailActivity;
import com.draletia.vvic.activity.StallVipIntroduceActivity;
import com.draletia.vvic.activity.StallVipOrderActivity;
import com.draletia.vvic.activity.StallVipRecordActivity;
import com.draletia.vvic.activity.StockManagementActivity;
import com.draletia.vvic.activity.StockPreWarehousingScanActivity;
import com.draletia.vvic.activity.StockToScanActivity;
import com.draletia.vvic.activity.StrengthAuthInfoActivity;
import com.draletia.vvic.activity.StrengthIntroduceActivity;
import com.draletia.vvic.activity.StrengthNewestActivity;
import com.draletia.vvic.activity.StrengthQualityActivity;
import com.draletia.vvic.activity.StrengthQualityEnActivity;
import com.draletia.vvic.activity.StrengthRecordActivity;
import com.draletia.vvic.activity.SubjectCategoryMoreActivity;
import com.draletia.vvic.activity.TemplateShareActivity;
import com.draletia.vvic.activity.TemplateShareSelectImgActivity;
import com.draletia.vvic.activity.TrackListActivity;
import com.draletia.vvic.activity.TradeRecordActivity;
import com.draletia.vvic.activity.UploadHistoryActivity;
import com.draletia.vvic.activity.UploadSettingActivity;
import com.draletia.vvic.activity.UserCouponDialogActivity;
import com.draletia.vvic.activity.UserCouponEnableActivity;
import com.draletia.vvic.activity.UserCouponUnEnableActivity;
import com.draletia.vvic.activity.VVICFlutterActivity;
import com.draletia.vvic.activity.ValueAddServiceActivity;
import com.draletia.vvic.activity.VerifyNewMobileActivity;
import com.draletia.vvic.activity.accabout.AccAboutCancellationFailureActivity;
import com.draletia.vvic.activity.accabout.AccAboutCancellationReasonActivity;
import com.draletia.vvic.activity.accabout.AccAboutCancellationSuccessActivity;
import com.draletia.vvic.activity.accabout.AccAboutCancellationVerifyActivity;
import com.draletia.vvic.activity.accabout.AccAboutConditionCheckActivity;
import com.draletia.vvic.activity.accabout.AccAboutSecurityActivity;
import com.draletia.vvic.activity.comment.CommentDetailsActivity;
import com.draletia.vvic.activity.comment.CommentResultActivity;
import com.draletia.vvic.activity.comment.MyCommentActivity;
import com.draletia.vvic.activity.comment.ProductCommentActivity;
import com.draletia.vvic.activity.fastdelivery.FastDeliveryCategoryActivity;
import com.draletia.vvic.activity.fastdelivery.FastDeliveryNewItemActivity;
import com.draletia.vvic.activity.fastdelivery.FastDeliveryProductSearchResultActivity;
import com.draletia.vvic.activity.fastdelivery.FastDeliverySearchActivity;
import com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity;
import com.draletia.vvic.activity.goodsdetail.ProductDetailLiveContainerActivity;
import com.draletia.vvic.activity.gyupload.GyUploadResultActivity;
import com.draletia.vvic.activity.imgsearch.ImgSearchRankSameActivity;
import com.draletia.vvic.activity.imgsearch.ImgSearchRankingActivity;
import com.draletia.vvic.activity.lookingSame.LookingSameNewActivity;
import com.draletia.vvic.activity.notice.NoticeOffShelvesActivity;
import com.draletia.vvic.activity.notice.NoticeStockoutActivity;
import com.draletia.vvic.activity.notice.NoticeSystemActivity;
import com.draletia.vvic.activity.notice.VisitorInviteMsgActivity;
import com.draletia.vvic.activity.onsale.SaleZoneActivity;
import com.draletia.vvic.activity.shopsend.ShopAreaTemplateActivity;
import com.draletia.vvic.activity.shopsend.ShopDeliveryFeeSetActivity;
import com.draletia.vvic.activity.shopsend.ShopDeliverySendActivity;
import com.draletia.vvic.activity.shopsend.ShopDeliveryTemplateActivity;
import com.draletia.vvic.activity.shopsend.ShopSendActivity;
import com.draletia.vvic.activity.shopsend.ShopSendBatchFeeActivity;
import com.draletia.vvic.activity.shopsend.ShopSendCancleAcountActivity;
import com.draletia.vvic.activity.shopsend.ShopSendChangeFeeActivity;
import com.draletia.vvic.activity.shopsend.ShopSendDistributeListActivity;
import com.draletia.vvic.activity.shopsend.ShopSendExpressSetActivity;
import com.draletia.vvic.activity.shopsend.ShopSendOpenAcountActivity;
import com.draletia.vvic.activity.shopsend.ShopSendOrderDetailBackActivity;
import com.draletia.vvic.activity.shopsend.ShopSendOrderDetailsActivity;
import com.draletia.vvic.activity.shopsend.ShopSendPurchTypeActivity;
import com.draletia.vvic.activity.shopsend.ShopSendSettingActivity;
import com.draletia.vvic.activity.shopsend.ShopSendShipAddressEditEditActivity;
import com.draletia.vvic.activity.spellgroup.SpellGroupDetailsActivity;
import com.draletia.vvic.activity.upload.KsUploadAuthTipsActivity;
import com.draletia.vvic.activity.upload.KsUploadAuthorizeActivity;
import com.draletia.vvic.activity.upload.KsUploadColorActivity;
import com.draletia.vvic.activity.upload.KsUploadEditActivity;
import com.draletia.vvic.activity.upload.KsUploadImgEditActivity;
import com.draletia.vvic.activity.upload.KsUploadImgSelectorActivity;
import com.draletia.vvic.globalSite.activity.GlobalCartActivity;
import com.draletia.vvic.globalSite.activity.GlobalCurrencyActivity;
import com.draletia.vvic.globalSite.activity.GlobalFavoritesActivity;
import com.draletia.vvic.globalSite.activity.GlobalLanguageActivity;
import com.draletia.vvic.globalSite.activity.GlobalProductDetailActivity;
import com.draletia.vvic.globalSite.activity.GlobalSignInfoActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the router's group contract with no fields and only the implicit no-argument
 * constructor, so the router can create it by reflection and discard it once loadInto has run.
 * Adding or removing a route means adding or removing exactly one put line below; nothing else in
 * this class tracks the routes.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Adds entries to atlas and never clears or reads it, so any entries already in the map stay
   * unless a key here matches them, in which case put replaces the old RouteMeta. A null atlas
   * throws NullPointerException at the first put. Calling this twice builds fresh RouteMeta
   * objects and replaces the first set.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments to RouteMeta.build, in order: route type, destination class, stored path, group,
    // extra-key kinds, priority, extra flag. The map key keeps its mixed case,
    // "/app/AccAboutCancellationFailureActivity", while the stored path is the lowercased
    // "/app/accaboutcancellationfailureactivity". A hash-based map compares keys case-sensitively,
    // so callers must use the key's exact spelling. The kind codes are ordinals of the library's
    // TypeKind enum: 0 boolean, 3 int, 4 long, 8 string, 10 parcelable. Both keys here are
    // strings.
    atlas.put("/app/AccAboutCancellationFailureActivity", RouteMeta.build(RouteType.ACTIVITY, AccAboutCancellationFailureActivity.class, "/app/accaboutcancellationfailureactivity", "app", new HashMap<String, Integer>() {{put("failureContent", 8); put("failureTitle", 8); }}, -1, Integer.MIN_VALUE));
    // A null kinds map means the route declares no extras. When navigation starts from a URI, the
    // router has no declared kind for any query key, so none of them is converted into a typed
    // extra for this screen.
    atlas.put("/app/AccAboutCancellationReasonActivity", RouteMeta.build(RouteType.ACTIVITY, AccAboutCancellationReasonActivity.class, "/app/accaboutcancellationreasonactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/AccAboutCancellationSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, AccAboutCancellationSuccessActivity.class, "/app/accaboutcancellationsuccessactivity", "app", null, -1, Integer.MIN_VALUE));
    // The double-brace initializer builds an anonymous HashMap subclass whose instance block runs
    // put once per key. Because it is created inside an instance method, that anonymous object
    // also holds a reference to this group object.
    atlas.put("/app/AccAboutCancellationVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, AccAboutCancellationVerifyActivity.class, "/app/accaboutcancellationverifyactivity", "app", new HashMap<String, Integer>() {{put("reasonContent", 8); }}, -1, Integer.MIN_VALUE));
    // Declares the same single string key, reasonContent, as the verify route above. Each route
    // has its own HashMap instance, so changing one route's kinds never affects another's.
    atlas.put("/app/AccAboutConditionCheckActivity", RouteMeta.build(RouteType.ACTIVITY, AccAboutConditionCheckActivity.class, "/app/accaboutconditioncheckactivity", "app", new HashMap<String, Integer>() {{put("reasonContent", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/AccAboutSecurityActivity", RouteMeta.build(RouteType.ACTIVITY, AccAboutSecurityActivity.class, "/app/accaboutsecurityactivity", "app", null, -1, Integer.MIN_VALUE));
    // isOpenAccount has kind 0, boolean. When it comes from a URI query, the text is parsed with
    // Boolean.parseBoolean, so "?isOpenAccount=true" gives true while "?isOpenAccount=1" gives
    // false. Callers building links must write the word "true".
    atlas.put("/app/AdvertiseAccountActivity", RouteMeta.build(RouteType.ACTIVITY, AdvertiseAccountActivity.class, "/app/advertiseaccountactivity", "app", new HashMap<String, Integer>() {{put("isOpenAccount", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/AdvertiseIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, AdvertiseIntroduceActivity.class, "/app/advertiseintroduceactivity", "app", new HashMap<String, Integer>() {{put("isOpenAccount", 0); }}, -1, Integer.MIN_VALUE));
    // shopId is declared as a string here. Other routes declare the same name as int
    // (StallMoveInfoActivity, StallMoveListActivity) or long (BusinessProtocolActivity). A caller
    // has to put the value with the type the target route lists, not the type another route uses.
    atlas.put("/app/AdvertiseRecordActivity", RouteMeta.build(RouteType.ACTIVITY, AdvertiseRecordActivity.class, "/app/advertiserecordactivity", "app", new HashMap<String, Integer>() {{put("shopId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/AdvertiseShowIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, AdvertiseShowIntroduceActivity.class, "/app/advertiseshowintroduceactivity", "app", new HashMap<String, Integer>() {{put("isOpenAccount", 0); }}, -1, Integer.MIN_VALUE));
    // The key id is a string on this route but a long on ProductRankingListActivity, so identical
    // key names do not imply identical types across the table.
    atlas.put("/app/AfterDetailsStallActivity", RouteMeta.build(RouteType.ACTIVITY, AfterDetailsStallActivity.class, "/app/afterdetailsstallactivity", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    // Both orderNo and skuId are strings. A numeric-looking value such as "?skuId=1001" stays the
    // text "1001" and is not parsed to a number.
    atlas.put("/app/AfterSalesApplyReturnActivity", RouteMeta.build(RouteType.ACTIVITY, AfterSalesApplyReturnActivity.class, "/app/aftersalesapplyreturnactivity", "app", new HashMap<String, Integer>() {{put("orderNo", 8); put("skuId", 8); }}, -1, Integer.MIN_VALUE));
    // The path key names AfterSalesManagementActivity, but the destination class is
    // AfterSalesManagementStallActivity. Navigation goes by key, so renaming the class changes
    // only the class reference and leaves callers' paths working.
    atlas.put("/app/AfterSalesManagementActivity", RouteMeta.build(RouteType.ACTIVITY, AfterSalesManagementStallActivity.class, "/app/aftersalesmanagementactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/AfterSalesManagementSearchActivity", RouteMeta.build(RouteType.ACTIVITY, AfterSalesManagementSearchActivity.class, "/app/aftersalesmanagementsearchactivity", "app", null, -1, Integer.MIN_VALUE));
    // The key "/app/AfterSalesManagementSearchStallActivity" orders its words differently from the
    // destination class AfterSalesManagementStallSearchActivity. Callers must use the key's word
    // order.
    atlas.put("/app/AfterSalesManagementSearchStallActivity", RouteMeta.build(RouteType.ACTIVITY, AfterSalesManagementStallSearchActivity.class, "/app/aftersalesmanagementsearchstallactivity", "app", null, -1, Integer.MIN_VALUE));
    // No extras are declared for this route, so a caller that adds extras by hand still delivers
    // them in the Bundle, but a URI query gets no typed conversion.
    atlas.put("/app/AfterSalesManagementShopSendActivity", RouteMeta.build(RouteType.ACTIVITY, AfterSalesManagementShopSendActivity.class, "/app/aftersalesmanagementshopsendactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/AfterSalesOrderManageActivity", RouteMeta.build(RouteType.ACTIVITY, AfterSalesOrderManageActivity.class, "/app/aftersalesordermanageactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/AfterSalesOrderSearchActivity", RouteMeta.build(RouteType.ACTIVITY, AfterSalesOrderSearchActivity.class, "/app/aftersalesordersearchactivity", "app", null, -1, Integer.MIN_VALUE));
    // Key names with an m prefix are ordinary extra keys here. The target reads whatever string
    // the key names, so renaming a key in this map without renaming it at the reader breaks
    // delivery of that value.
    atlas.put("/app/AfterSalesSendActivity", RouteMeta.build(RouteType.ACTIVITY, AfterSalesSendActivity.class, "/app/aftersalessendactivity", "app", new HashMap<String, Integer>() {{put("mReverseOrderNo", 8); put("mReceiveInfo", 8); }}, -1, Integer.MIN_VALUE));
    // Three keys, all strings, including reverseOrderNo. HashMap iteration order of these keys is
    // unspecified, and nothing in the table depends on the order they were put.
    atlas.put("/app/AfterTheDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, AfterTheDetailsActivity.class, "/app/afterthedetailsactivity", "app", new HashMap<String, Integer>() {{put("orderId", 8); put("reverseOrderNo", 8); put("skuId", 8); }}, -1, Integer.MIN_VALUE));
    // Five string keys. Values under names such as mJson are passed as plain text; this table
    // attaches no structure to them, so any parsing is left to the receiving screen.
    atlas.put("/app/ApplyForAfterSalesActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyForAfterSalesActivity.class, "/app/applyforaftersalesactivity", "app", new HashMap<String, Integer>() {{put("mTitleName", 8); put("orderNo", 8); put("orderId", 8); put("mJson", 8); put("skuId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ApplyForAfterSalesResultActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyForAfterSalesResultActivity.class, "/app/applyforaftersalesresultactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ApplyForAfterSalesShippingActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyForAfterSalesShippingActivity.class, "/app/applyforaftersalesshippingactivity", "app", null, -1, Integer.MIN_VALUE));
    // The last argument is 10086 instead of Integer.MIN_VALUE, the value most routes here use.
    // Interceptors can read this number from the postcard's extra and branch on it. Eight routes
    // carry it: ApplySendBackDetailActivity, CollectionActivity, ExemptionCertificatePayActivity,
    // ShopShopSendActivity, StallBlackListActivity, StockManagementActivity, TradeRecordActivity
    // and UploadHistoryActivity.
    atlas.put("/app/ApplySendBackDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ApplySendBackDetailActivity.class, "/app/applysendbackdetailactivity", "app", new HashMap<String, Integer>() {{put("refundId", 8); }}, -1, 10086));
    // type has kind 3, int. A query value is parsed with Integer.parseInt, so "?type=2" yields 2,
    // while text such as "2.0" is not a valid int.
    atlas.put("/app/ApplySendBackPaymentSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ApplySendBackPaymentSuccessActivity.class, "/app/applysendbackpaymentsuccessactivity", "app", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/AwakeScreenADActivity", RouteMeta.build(RouteType.ACTIVITY, AwakeScreenADActivity.class, "/app/awakescreenadactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/BatchPrintLabelsActivity", RouteMeta.build(RouteType.ACTIVITY, BatchPrintLabelsActivity.class, "/app/batchprintlabelsactivity", "app", new HashMap<String, Integer>() {{put("mListJson", 8); }}, -1, Integer.MIN_VALUE));
    // productLevel is declared as an int, so a link must carry a whole number, for example
    // "?productLevel=1".
    atlas.put("/app/BigMemberCenterActivity", RouteMeta.build(RouteType.ACTIVITY, BigMemberCenterActivity.class, "/app/bigmembercenteractivity", "app", new HashMap<String, Integer>() {{put("productLevel", 3); }}, -1, Integer.MIN_VALUE));
    // Eleven keys mixing three kinds. titleColor is an int while titleBarColor is a string, so
    // colour values reach this screen in two different forms depending on the key. A link such as
    // "?mTitle=Hi&isFullScreen=true&titleColor=5" gives the string "Hi", the boolean true and the
    // int 5.
    atlas.put("/app/BigMemberWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, BigMemberWebViewActivity.class, "/app/bigmemberwebviewactivity", "app", new HashMap<String, Integer>() {{put("ivTitleBarRightIcon", 3); put("titleColor", 3); put("isProssBar", 0); put("isBackToFinishActivity", 0); put("titleBarColor", 8); put("ivTitleBarLeftIcon", 3); put("mCanShare", 0); put("mTitle", 8); put("isFullScreen", 0); put("mHideTitleBarByUrl", 0); put("mLinkUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/BindAlipayActivity", RouteMeta.build(RouteType.ACTIVITY, BindAlipayActivity.class, "/app/bindalipayactivity", "app", new HashMap<String, Integer>() {{put("mBankId", 8); put("mBalance", 8); }}, -1, Integer.MIN_VALUE));
    // mFromType is an int, so callers pass a numeric mode value rather than a text label.
    atlas.put("/app/BindMobileActivity", RouteMeta.build(RouteType.ACTIVITY, BindMobileActivity.class, "/app/bindmobileactivity", "app", new HashMap<String, Integer>() {{put("mFromType", 3); }}, -1, Integer.MIN_VALUE));
    // protocolId and shopId are kind 4, long, parsed with Long.parseLong. For example,
    // "?protocolId=42" becomes 42L. The boolean isFromStallEnter and the string url and fullUrl
    // keys sit beside them in the same map.
    atlas.put("/app/BusinessProtocolActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessProtocolActivity.class, "/app/businessprotocolactivity", "app", new HashMap<String, Integer>() {{put("protocolId", 4); put("fullUrl", 8); put("isFromStallEnter", 0); put("shopId", 4); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/BuyMemberActivity", RouteMeta.build(RouteType.ACTIVITY, BuyMemberActivity.class, "/app/buymemberactivity", "app", null, -1, Integer.MIN_VALUE));
    // One string key carrying the whole order payload. The router passes it through unchanged.
    atlas.put("/app/CancelOrderActivity", RouteMeta.build(RouteType.ACTIVITY, CancelOrderActivity.class, "/app/cancelorderactivity", "app", new HashMap<String, Integer>() {{put("mOrderJson", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/CancelOrderGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, CancelOrderGoodsActivity.class, "/app/cancelordergoodsactivity", "app", new HashMap<String, Integer>() {{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    // Eight keys. The two goods counts are ints, while all money-like values (mRefundPrice,
    // mBalance, refundedAmount, toBeRefundedGoodsAmount) are strings, so the router never rounds
    // or reformats amounts.
    atlas.put("/app/CancelOrderResultActivity", RouteMeta.build(RouteType.ACTIVITY, CancelOrderResultActivity.class, "/app/cancelorderresultactivity", "app", new HashMap<String, Integer>() {{put("mRefundDays", 8); put("mChannelType", 8); put("noReturnGoodsCount", 3); put("toBeRefundedGoodsAmount", 8); put("needReturnGoodsCount", 3); put("mRefundPrice", 8); put("mBalance", 8); put("refundedAmount", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/CancelPintuanOrderActivity", RouteMeta.build(RouteType.ACTIVITY, CancelPintuanOrderActivity.class, "/app/cancelpintuanorderactivity", "app", new HashMap<String, Integer>() {{put("mOrderJson", 8); }}, -1, Integer.MIN_VALUE));
    // A single string key; like the order payloads above, any content is passed through as text.
    atlas.put("/app/ChangeOrderNewActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeOrderNewActivity.class, "/app/changeordernewactivity", "app", new HashMap<String, Integer>() {{put("currentOrderStr", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ChildClothesActivity", RouteMeta.build(RouteType.ACTIVITY, ChildClothesActivity.class, "/app/childclothesactivity", "app", null, -1, Integer.MIN_VALUE));
    // Carries the 10086 extra flag with no declared extras, so an interceptor can act on this
    // route even though it takes no parameters.
    atlas.put("/app/CollectionActivity", RouteMeta.build(RouteType.ACTIVITY, CollectionActivity.class, "/app/collectionactivity", "app", null, -1, 10086));
    // orderNo is a string while orderStatus is an int, so a link like "?orderNo=A1&orderStatus=3"
    // yields the text "A1" and the number 3.
    atlas.put("/app/CommentDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CommentDetailsActivity.class, "/app/commentdetailsactivity", "app", new HashMap<String, Integer>() {{put("orderNo", 8); put("orderStatus", 3); }}, -1, Integer.MIN_VALUE));
    // One boolean key; the receiving screen gets true only for the text "true" when the value
    // comes from a query string.
    atlas.put("/app/CommentResultActivity", RouteMeta.build(RouteType.ACTIVITY, CommentResultActivity.class, "/app/commentresultactivity", "app", new HashMap<String, Integer>() {{put("commentResult", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/CommonNetErrorActivity", RouteMeta.build(RouteType.ACTIVITY, CommonNetErrorActivity.class, "/app/commonneterroractivity", "app", null, -1, Integer.MIN_VALUE));
    // The largest kinds map in the group, with twenty keys. It shares the title bar and link keys
    // of BigMemberWebViewActivity, DirectTrainActivity and FissionWebViewActivity but adds member,
    // skip and download flags. The keys memberScene and titleColor are ints, businessType is a
    // string, and every is-, use- or m-flag here is boolean.
    atlas.put("/app/CommonWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/app/commonwebviewactivity", "app", new HashMap<String, Integer>() {{put("isShowTitleMemberIcon", 0); put("isShowFooterPurchaseMemberIcon", 0); put("ivTitleBarRightIcon", 3); put("isShowSkip", 0); put("isProssBar", 0); put("titleBarColor", 8); put("mHideTitleBar", 0); put("mDownLoadImage", 0); put("isHideBackIcon", 0); put("useH5Handoff", 0); put("mLinkUrl", 8); put("titleColor", 3); put("isBackToFinishActivity", 0); put("ivTitleBarLeftIcon", 3); put("mCanShare", 0); put("mTitle", 8); put("purchaseMemberEnable", 0); put("mHideTitleBarByUrl", 0); put("memberScene", 3); put("businessType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ConfirmStockListActivity", RouteMeta.build(RouteType.ACTIVITY, ConfirmStockListActivity.class, "/app/confirmstocklistactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/CouponCenterActivity", RouteMeta.build(RouteType.ACTIVITY, CouponCenterActivity.class, "/app/couponcenteractivity", "app", null, -1, Integer.MIN_VALUE));
    // mProductId is a long on this route, as on ExchangeSameActivity, LookingSameActivity and
    // LookingSameNewActivity, but a string on ProductDetailContainerActivity. Example:
    // "?mProductId=12345" becomes 12345L here.
    atlas.put("/app/CropImageActivity", RouteMeta.build(RouteType.ACTIVITY, CropImageActivity.class, "/app/cropimageactivity", "app", new HashMap<String, Integer>() {{put("mCurrentImgUrl", 8); put("mProductId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/DebutStyleTopicActivity", RouteMeta.build(RouteType.ACTIVITY, DebutStyleTopicActivity.class, "/app/debutstyletopicactivity", "app", new HashMap<String, Integer>() {{put("topItemId", 8); }}, -1, Integer.MIN_VALUE));
    // Ten keys, the same set as BigMemberWebViewActivity minus isFullScreen. Keeping the kinds
    // identical lets callers build the same extras for either route, apart from that one flag.
    atlas.put("/app/DirectTrainActivity", RouteMeta.build(RouteType.ACTIVITY, DirectTrainActivity.class, "/app/directtrainactivity", "app", new HashMap<String, Integer>() {{put("ivTitleBarRightIcon", 3); put("titleColor", 3); put("isProssBar", 0); put("isBackToFinishActivity", 0); put("titleBarColor", 8); put("ivTitleBarLeftIcon", 3); put("mCanShare", 0); put("mTitle", 8); put("mHideTitleBarByUrl", 0); put("mLinkUrl", 8); }}, -1, Integer.MIN_VALUE));
    // The order position is an int, the product id a long, and size, colour and market code
    // strings. Three numeric parsers may therefore run for one link.
    atlas.put("/app/ExchangeSameActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeSameActivity.class, "/app/exchangesameactivity", "app", new HashMap<String, Integer>() {{put("mInChangeOrderPosition", 3); put("mDefaultSize", 8); put("mProductId", 4); put("mDefaultColor", 8); put("mCityMarketCode", 8); }}, -1, Integer.MIN_VALUE));
    // Another of the eight routes with the 10086 extra flag, and it declares no extras.
    atlas.put("/app/ExemptionCertificatePayActivity", RouteMeta.build(RouteType.ACTIVITY, ExemptionCertificatePayActivity.class, "/app/exemptioncertificatepayactivity", "app", null, -1, 10086));
    // The key ExtraServiceActivity points at the class ValueAddServiceActivity. Of its eight keys,
    // splitOrderIndex, mAllCount and mOrderType are ints and the five payload keys are strings.
    atlas.put("/app/ExtraServiceActivity", RouteMeta.build(RouteType.ACTIVITY, ValueAddServiceActivity.class, "/app/extraserviceactivity", "app", new HashMap<String, Integer>() {{put("mOrderValueAddJson", 8); put("mSubmitOrderInfoEntityJson", 8); put("splitOrderIndex", 3); put("mValueAddJson", 8); put("mCheckPackageEntityJson", 8); put("mCheckCheckQualityEntityJson", 8); put("mAllCount", 3); put("mOrderType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/FastDeliveryCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, FastDeliveryCategoryActivity.class, "/app/fastdeliverycategoryactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/FastDeliveryNewItemActivity", RouteMeta.build(RouteType.ACTIVITY, FastDeliveryNewItemActivity.class, "/app/fastdeliverynewitemactivity", "app", null, -1, Integer.MIN_VALUE));
    // Six keys. Only mSrc is an int; the ids and names stay strings, so "?mDefaultPid=07" keeps
    // its leading zero.
    atlas.put("/app/FastDeliveryProductSearchResultActivity", RouteMeta.build(RouteType.ACTIVITY, FastDeliveryProductSearchResultActivity.class, "/app/fastdeliveryproductsearchresultactivity", "app", new HashMap<String, Integer>() {{put("mDefaultPid", 8); put("mSrc", 3); put("mSearchText", 8); put("mDefaultVcName", 8); put("mDefaultVcid", 8); put("mInputText", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/FastDeliverySearchActivity", RouteMeta.build(RouteType.ACTIVITY, FastDeliverySearchActivity.class, "/app/fastdeliverysearchactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/feedbackactivity", "app", null, -1, Integer.MIN_VALUE));
    // A single string key whose value the router does not inspect.
    atlas.put("/app/FissionFTFInvitationActivity", RouteMeta.build(RouteType.ACTIVITY, FissionFTFInvitationActivity.class, "/app/fissionftfinvitationactivity", "app", new HashMap<String, Integer>() {{put("getRQCodeUrlValue", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/FissionRewardExchangeActivity", RouteMeta.build(RouteType.ACTIVITY, FissionRewardExchangeActivity.class, "/app/fissionrewardexchangeactivity", "app", new HashMap<String, Integer>() {{put("activityId", 8); }}, -1, Integer.MIN_VALUE));
    // Eleven keys: the ten shared title bar and link keys of DirectTrainActivity plus the string
    // mFissionWxShareUrl.
    atlas.put("/app/FissionWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, FissionWebViewActivity.class, "/app/fissionwebviewactivity", "app", new HashMap<String, Integer>() {{put("ivTitleBarRightIcon", 3); put("titleColor", 3); put("isProssBar", 0); put("isBackToFinishActivity", 0); put("titleBarColor", 8); put("ivTitleBarLeftIcon", 3); put("mFissionWxShareUrl", 8); put("mCanShare", 0); put("mTitle", 8); put("mHideTitleBarByUrl", 0); put("mLinkUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/FocusNewActivity", RouteMeta.build(RouteType.ACTIVITY, FocusNewActivity.class, "/app/focusnewactivity", "app", null, -1, Integer.MIN_VALUE));
    // Page count, position and page are ints; the stall list and material id are strings.
    atlas.put("/app/FocusNewDetailsListActivity", RouteMeta.build(RouteType.ACTIVITY, FocusNewDetailsListActivity.class, "/app/focusnewdetailslistactivity", "app", new HashMap<String, Integer>() {{put("mStallPageCount", 3); put("mStallPosition", 3); put("mStallListStr", 8); put("mAdStallMaterialId", 8); put("mStallPage", 3); }}, -1, Integer.MIN_VALUE));
    // One boolean flag; leaving it out of the extras means the target finds no value for it.
    atlas.put("/app/ForgetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdActivity.class, "/app/forgetpwdactivity", "app", new HashMap<String, Integer>() {{put("isChangeMobile", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/GiftAmountDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GiftAmountDetailActivity.class, "/app/giftamountdetailactivity", "app", null, -1, Integer.MIN_VALUE));
    // The destination lives in a different package from most routes, but the group is still "app"
    // because the key begins with "/app/". The router takes the group from the first path segment,
    // not from the class's package.
    atlas.put("/app/GlobalCartActivity", RouteMeta.build(RouteType.ACTIVITY, GlobalCartActivity.class, "/app/globalcartactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/GlobalCurrencyActivity", RouteMeta.build(RouteType.ACTIVITY, GlobalCurrencyActivity.class, "/app/globalcurrencyactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/GlobalFavoritesActivity", RouteMeta.build(RouteType.ACTIVITY, GlobalFavoritesActivity.class, "/app/globalfavoritesactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/GlobalLanguageActivity", RouteMeta.build(RouteType.ACTIVITY, GlobalLanguageActivity.class, "/app/globallanguageactivity", "app", null, -1, Integer.MIN_VALUE));
    // traceId and productId are both strings here, unlike the long mProductId on other product
    // routes.
    atlas.put("/app/GlobalProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GlobalProductDetailActivity.class, "/app/globalproductdetailactivity", "app", new HashMap<String, Integer>() {{put("traceId", 8); put("productId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/GlobalSignInfoActivity", RouteMeta.build(RouteType.ACTIVITY, GlobalSignInfoActivity.class, "/app/globalsigninfoactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/GoldShopActivity", RouteMeta.build(RouteType.ACTIVITY, GoldShopActivity.class, "/app/goldshopactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/GoodsInStockActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsInStockActivity.class, "/app/goodsinstockactivity", "app", null, -1, Integer.MIN_VALUE));
    // Two string keys. The platform is passed as text, not as an int code.
    atlas.put("/app/GyUploadResultActivity", RouteMeta.build(RouteType.ACTIVITY, GyUploadResultActivity.class, "/app/gyuploadresultactivity", "app", new HashMap<String, Integer>() {{put("itemId", 8); put("platform", 8); }}, -1, Integer.MIN_VALUE));
    // mCurType is an int and is the only extra this route declares.
    atlas.put("/app/ImageSelectorActivity", RouteMeta.build(RouteType.ACTIVITY, ImageSelectorActivity.class, "/app/imageselectoractivity", "app", new HashMap<String, Integer>() {{put("mCurType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ImgSearchRankSameActivity", RouteMeta.build(RouteType.ACTIVITY, ImgSearchRankSameActivity.class, "/app/imgsearchranksameactivity", "app", new HashMap<String, Integer>() {{put("rankId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ImgSearchRankingActivity", RouteMeta.build(RouteType.ACTIVITY, ImgSearchRankingActivity.class, "/app/imgsearchrankingactivity", "app", null, -1, Integer.MIN_VALUE));
    // The KsUpload routes share mType as an int and productDetailEntityJson as a string, so one
    // screen can hand its values on to the next without any type change.
    atlas.put("/app/KsUploadAuthTipsActivity", RouteMeta.build(RouteType.ACTIVITY, KsUploadAuthTipsActivity.class, "/app/ksuploadauthtipsactivity", "app", new HashMap<String, Integer>() {{put("productDetailEntityJson", 8); put("mType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/KsUploadAuthorizeActivity", RouteMeta.build(RouteType.ACTIVITY, KsUploadAuthorizeActivity.class, "/app/ksuploadauthorizeactivity", "app", new HashMap<String, Integer>() {{put("productDetailEntityJson", 8); }}, -1, Integer.MIN_VALUE));
    // mAllImgSources is a string on every KsUpload route that declares it, here and on the two
    // image routes below.
    atlas.put("/app/KsUploadColorActivity", RouteMeta.build(RouteType.ACTIVITY, KsUploadColorActivity.class, "/app/ksuploadcoloractivity", "app", new HashMap<String, Integer>() {{put("mDataJson", 8); put("mAllImgSources", 8); put("mType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/KsUploadEditActivity", RouteMeta.build(RouteType.ACTIVITY, KsUploadEditActivity.class, "/app/ksuploadeditactivity", "app", new HashMap<String, Integer>() {{put("ksUserEntityJson", 8); put("productDetailEntityJson", 8); }}, -1, Integer.MIN_VALUE));
    // Six keys. Crop width, crop height and the maximum image count are ints, so
    // "?mCropImgWidth=800&mCropImgHeight=600" gives 800 and 600 as numbers.
    atlas.put("/app/KsUploadImgEditActivity", RouteMeta.build(RouteType.ACTIVITY, KsUploadImgEditActivity.class, "/app/ksuploadimgeditactivity", "app", new HashMap<String, Integer>() {{put("mCropImgWidth", 3); put("mUrlListJson", 8); put("mAllImgSources", 8); put("mMaxImgsCount", 3); put("mCropImgHeight", 3); put("mType", 3); }}, -1, Integer.MIN_VALUE));
    // Shares the crop size and mType ints with KsUploadImgEditActivity and adds mUpdatePos, also
    // an int.
    atlas.put("/app/KsUploadImgSelectorActivity", RouteMeta.build(RouteType.ACTIVITY, KsUploadImgSelectorActivity.class, "/app/ksuploadimgselectoractivity", "app", new HashMap<String, Integer>() {{put("mCropImgWidth", 3); put("mUpdatePos", 3); put("mAllImgSources", 8); put("mCropImgHeight", 3); put("mType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/LiveResourceActivity", RouteMeta.build(RouteType.ACTIVITY, LiveResourceActivity.class, "/app/liveresourceactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/LiveResourceSearchActivity", RouteMeta.build(RouteType.ACTIVITY, LiveResourceSearchActivity.class, "/app/liveresourcesearchactivity", "app", new HashMap<String, Integer>() {{put("mType", 3); }}, -1, Integer.MIN_VALUE));
    // searchText is a string and src an int. The fast-delivery search result route above uses the
    // m-prefixed names mSearchText and mSrc, so the two routes cannot share one set of extras.
    atlas.put("/app/LiveResourceSearchResultActivity", RouteMeta.build(RouteType.ACTIVITY, LiveResourceSearchResultActivity.class, "/app/liveresourcesearchresultactivity", "app", new HashMap<String, Integer>() {{put("searchText", 8); put("src", 3); }}, -1, Integer.MIN_VALUE));
    // Nine keys. mProductId is a long and mInChangeOrderPosition and mCurrentActionType are ints;
    // the rest, including the batch and origin ids, are strings.
    atlas.put("/app/LookingSameActivity", RouteMeta.build(RouteType.ACTIVITY, LookingSameActivity.class, "/app/lookingsameactivity", "app", new HashMap<String, Integer>() {{put("mChangeScene", 8); put("mInChangeOrderPosition", 3); put("mDefaultSize", 8); put("mProductId", 4); put("mDefaultColor", 8); put("mBatchId", 8); put("mCurrentActionType", 3); put("mCityMarketCode", 8); put("mOriginId", 8); }}, -1, Integer.MIN_VALUE));
    // Two boolean flags plus a long product id. A query value of "false" or any text other than
    // "true" gives false for the flags.
    atlas.put("/app/LookingSameNewActivity", RouteMeta.build(RouteType.ACTIVITY, LookingSameNewActivity.class, "/app/lookingsamenewactivity", "app", new HashMap<String, Integer>() {{put("mProductId", 4); put("needSameStyleCompete", 0); put("selectShipRateMoreThenEighty", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ModifyStockStatusActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyStockStatusActivity.class, "/app/modifystockstatusactivity", "app", new HashMap<String, Integer>() {{put("mItemStockStatusCacheKey", 8); put("mOrderIdsJsonStr", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MoreSameProductActivity", RouteMeta.build(RouteType.ACTIVITY, MoreSameProductActivity.class, "/app/moresameproductactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MyCommentActivity", RouteMeta.build(RouteType.ACTIVITY, MyCommentActivity.class, "/app/mycommentactivity", "app", null, -1, Integer.MIN_VALUE));
    // The key MyCouponEnableActivity maps to the class UserCouponEnableActivity; callers use the
    // My-prefixed path.
    atlas.put("/app/MyCouponEnableActivity", RouteMeta.build(RouteType.ACTIVITY, UserCouponEnableActivity.class, "/app/mycouponenableactivity", "app", null, -1, Integer.MIN_VALUE));
    // Same key and class mismatch pattern as the line above: MyCouponUnEnableActivity resolves to
    // UserCouponUnEnableActivity.
    atlas.put("/app/MyCouponUnEnableActivity", RouteMeta.build(RouteType.ACTIVITY, UserCouponUnEnableActivity.class, "/app/mycouponunenableactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/NegotiationHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, NegotiationHistoryActivity.class, "/app/negotiationhistoryactivity", "app", new HashMap<String, Integer>() {{put("reverseOrderNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/NewProductAllCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, NewProductAllCategoryActivity.class, "/app/newproductallcategoryactivity", "app", new HashMap<String, Integer>() {{put("mCategoryListStr", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/NewUserZoneActivity", RouteMeta.build(RouteType.ACTIVITY, NewUserZoneActivity.class, "/app/newuserzoneactivity", "app", null, -1, Integer.MIN_VALUE));
    // tab is an int, so a link selects a tab with a number such as "?tab=1".
    atlas.put("/app/NewUserZoneAllKindActivity", RouteMeta.build(RouteType.ACTIVITY, NewUserZoneAllKindActivity.class, "/app/newuserzoneallkindactivity", "app", new HashMap<String, Integer>() {{put("tab", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/NewestBigCardActivity", RouteMeta.build(RouteType.ACTIVITY, NewestBigCardActivity.class, "/app/newestbigcardactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/NoticeOffShelvesActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeOffShelvesActivity.class, "/app/noticeoffshelvesactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/NoticeStockoutActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeStockoutActivity.class, "/app/noticestockoutactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/NoticeSystemActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeSystemActivity.class, "/app/noticesystemactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/PhysicalSearchActivity", RouteMeta.build(RouteType.ACTIVITY, PhysicalSearchActivity.class, "/app/physicalsearchactivity", "app", new HashMap<String, Integer>() {{put("mMarketNavId", 8); }}, -1, Integer.MIN_VALUE));
    // Two ints (page tab and search source) and two strings. mMarketNavId stays a string here, as
    // on PhysicalSearchActivity.
    atlas.put("/app/PhysicalSearchResultActivity", RouteMeta.build(RouteType.ACTIVITY, PhysicalSearchResultActivity.class, "/app/physicalsearchresultactivity", "app", new HashMap<String, Integer>() {{put("mCurrentPageTab", 3); put("mSearchText", 8); put("mMarketNavId", 8); put("mSearchFrom", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ProductCommentActivity", RouteMeta.build(RouteType.ACTIVITY, ProductCommentActivity.class, "/app/productcommentactivity", "app", new HashMap<String, Integer>() {{put("orderNo", 8); }}, -1, Integer.MIN_VALUE));
    // mProductId is a string on this route. A caller that puts it with a long-typed call, as other
    // routes expect, supplies a different type from the one this route declares.
    atlas.put("/app/ProductDetailContainerActivity", RouteMeta.build(RouteType.ACTIVITY, ProductDetailContainerActivity.class, "/app/productdetailcontaineractivity", "app", new HashMap<String, Integer>() {{put("mProductId", 8); put("mTraceId", 8); put("mSubjectId", 8); put("mSubjectName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ProductDetailLiveContainerActivity", RouteMeta.build(RouteType.ACTIVITY, ProductDetailLiveContainerActivity.class, "/app/productdetaillivecontaineractivity", "app", new HashMap<String, Integer>() {{put("mId", 8); put("mSubjectId", 8); }}, -1, Integer.MIN_VALUE));
    // Ten keys. mIsTheft and mProtectStatus are ints while mIsFromDf and mNeedDealWithTheft are
    // booleans, so the is-prefix does not tell the kind. Always check the code number: 3 here, 0
    // for the booleans.
    atlas.put("/app/ProductDetailZoomActivity", RouteMeta.build(RouteType.ACTIVITY, ProductDetailZoomActivity.class, "/app/productdetailzoomactivity", "app", new HashMap<String, Integer>() {{put("mIsFromDf", 0); put("mCurrentPos", 3); put("mProtectStatus", 3); put("mNeedDealWithTheft", 0); put("mUrlListJsonStr", 8); put("mBeTheftItemId", 8); put("mId", 8); put("mSinglePicUrlStr", 8); put("mImgType", 8); put("mIsTheft", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ProductDownloadImgActivity", RouteMeta.build(RouteType.ACTIVITY, ProductDownloadImgActivity.class, "/app/productdownloadimgactivity", "app", new HashMap<String, Integer>() {{put("mProductItemStr", 8); put("mId", 8); put("mType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ProductMiddleActivity", RouteMeta.build(RouteType.ACTIVITY, ProductMiddleActivity.class, "/app/productmiddleactivity", "app", new HashMap<String, Integer>() {{put("mId", 8); }}, -1, Integer.MIN_VALUE));
    // id is a long and title a string: "?id=7&title=Top" gives 7L and "Top".
    atlas.put("/app/ProductRankingListActivity", RouteMeta.build(RouteType.ACTIVITY, ProductRankingListActivity.class, "/app/productrankinglistactivity", "app", new HashMap<String, Integer>() {{put("id", 4); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ProductRankingMainActivity", RouteMeta.build(RouteType.ACTIVITY, ProductRankingMainActivity.class, "/app/productrankingmainactivity", "app", new HashMap<String, Integer>() {{put("cateId", 8); }}, -1, Integer.MIN_VALUE));
    // period and category are both strings, so the router passes values such as "7" as text.
    atlas.put("/app/ProductRankingV2Activity", RouteMeta.build(RouteType.ACTIVITY, ProductRankingV2Activity.class, "/app/productrankingv2activity", "app", new HashMap<String, Integer>() {{put("period", 8); put("category", 8); }}, -1, Integer.MIN_VALUE));
    // Seven keys. ShareWxCircleActivity declares the same set minus mType, and
    // TemplateShareActivity the same set minus mIsPhysical, so one set of extras fits all three
    // only when the differing key is left out or ignored.
    atlas.put("/app/ProductShareSelectImgActivity", RouteMeta.build(RouteType.ACTIVITY, ProductShareSelectImgActivity.class, "/app/productshareselectimgactivity", "app", new HashMap<String, Integer>() {{put("mIsShopOwner", 0); put("mVid", 8); put("mProductItemStr", 8); put("mShopName", 8); put("mId", 8); put("mIsPhysical", 0); put("mType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ProductTakeDownActivity", RouteMeta.build(RouteType.ACTIVITY, ProductTakeDownActivity.class, "/app/producttakedownactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/PromoteRechargeActivity", RouteMeta.build(RouteType.ACTIVITY, PromoteRechargeActivity.class, "/app/promoterechargeactivity", "app", null, -1, Integer.MIN_VALUE));
    // paymentResultSuccess is boolean and rechargeType an int.
    atlas.put("/app/PromoteRechargeResultActivity", RouteMeta.build(RouteType.ACTIVITY, PromoteRechargeResultActivity.class, "/app/promoterechargeresultactivity", "app", new HashMap<String, Integer>() {{put("paymentResultSuccess", 0); put("rechargeType", 3); }}, -1, Integer.MIN_VALUE));
    // mSAASAuth has kind 10, parcelable, so it must be put as a Parcelable object; a text query
    // value cannot stand in for it. ShopProxyOrderActivity declares the same two keys with the
    // same kinds.
    atlas.put("/app/ProxyOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProxyOrderDetailActivity.class, "/app/proxyorderdetailactivity", "app", new HashMap<String, Integer>() {{put("mSAASAuth", 10); put("mLevelListJson", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/RankingHomeActivity", RouteMeta.build(RouteType.ACTIVITY, RankingHomeActivity.class, "/app/rankinghomeactivity", "app", new HashMap<String, Integer>() {{put("rankingEntity", 8); put("mCityMarketCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/RealAuthZoomImagActivity", RouteMeta.build(RouteType.ACTIVITY, RealAuthZoomImagActivity.class, "/app/realauthzoomimagactivity", "app", new HashMap<String, Integer>() {{put("mZoomImgPath", 8); }}, -1, Integer.MIN_VALUE));
    // userId is an int here but a string on ShopClientDetailByAllActivity, and an int again on
    // StallEnterActivity.
    atlas.put("/app/RealNameAuthActivity", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthActivity.class, "/app/realnameauthactivity", "app", new HashMap<String, Integer>() {{put("isStallEnter", 0); put("userId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/RefundDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RefundDetailActivity.class, "/app/refunddetailactivity", "app", new HashMap<String, Integer>() {{put("mOrderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/app/reportactivity", "app", new HashMap<String, Integer>() {{put("mId", 8); }}, -1, Integer.MIN_VALUE));
    // mCheckReasonId is the only int; the reason type and other reason fields are strings.
    atlas.put("/app/ReturnReasonActivity", RouteMeta.build(RouteType.ACTIVITY, ReturnReasonActivity.class, "/app/returnreasonactivity", "app", new HashMap<String, Integer>() {{put("mCheckReasonDesc", 8); put("mCheckReasonType", 8); put("mCheckReasonPlaceHolder", 8); put("mOrderDetailsId", 8); put("mCheckReasonId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ReturnRequestZoomActivity", RouteMeta.build(RouteType.ACTIVITY, ReturnRequestZoomActivity.class, "/app/returnrequestzoomactivity", "app", new HashMap<String, Integer>() {{put("mCurrentPos", 3); put("mListJsonStr", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ReviewTheRepairOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ReviewTheRepairOrderActivity.class, "/app/reviewtherepairorderactivity", "app", new HashMap<String, Integer>() {{put("mReverseOrderIdString", 8); }}, -1, Integer.MIN_VALUE));
    // Only mPageType is an int. mDiscountAmount and mDiscountType are strings, so discount values
    // arrive unparsed.
    atlas.put("/app/SAASAddVipLevelActivity", RouteMeta.build(RouteType.ACTIVITY, SAASAddVipLevelActivity.class, "/app/saasaddviplevelactivity", "app", new HashMap<String, Integer>() {{put("mDiscountAmount", 8); put("mLevelId", 8); put("mPrivilegeStatus", 8); put("mPageType", 3); put("mLevelName", 8); put("mDiscountType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SAASProductPriceActivity", RouteMeta.build(RouteType.ACTIVITY, SAASProductPriceActivity.class, "/app/saasproductpriceactivity", "app", new HashMap<String, Integer>() {{put("mItemId", 8); put("mShopId", 8); put("mArtNo", 8); }}, -1, Integer.MIN_VALUE));
    // isMemberShop has kind 3, int, despite its is-prefix, on this and every other route that
    // declares it. A link therefore passes "?isMemberShop=1", and "true" does not parse as an int.
    atlas.put("/app/SAASVipLevelListActivity", RouteMeta.build(RouteType.ACTIVITY, SAASVipLevelListActivity.class, "/app/saasviplevellistactivity", "app", new HashMap<String, Integer>() {{put("isMemberShop", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SaleZoneActivity", RouteMeta.build(RouteType.ACTIVITY, SaleZoneActivity.class, "/app/salezoneactivity", "app", null, -1, Integer.MIN_VALUE));
    // Six keys: two booleans, two ints and two strings.
    atlas.put("/app/ScaleVisitorDataActivity", RouteMeta.build(RouteType.ACTIVITY, ScaleVisitorDataActivity.class, "/app/scalevisitordataactivity", "app", new HashMap<String, Integer>() {{put("mShopMainDataStr", 8); put("mPackageValue", 0); put("mCurrentCateVisitor", 8); put("mFlowBrokenLineCheckPos", 3); put("mTrainValue", 0); put("mSelectType", 3); }}, -1, Integer.MIN_VALUE));
    // The key reads SearchProjectDirectActivity while the class is SearchTopicDirectActivity. All
    // four extras are strings.
    atlas.put("/app/SearchProjectDirectActivity", RouteMeta.build(RouteType.ACTIVITY, SearchTopicDirectActivity.class, "/app/searchprojectdirectactivity", "app", new HashMap<String, Integer>() {{put("itemId", 8); put("topicId", 8); put("topicTitle", 8); put("relatedId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SelectFavoriteCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, SelectFavoriteCategoryActivity.class, "/app/selectfavoritecategoryactivity", "app", new HashMap<String, Integer>() {{put("fromType", 3); }}, -1, Integer.MIN_VALUE));
    // fromType is an int, as on SelectFavoriteCategoryActivity, and the two list payloads are
    // strings.
    atlas.put("/app/SelectFavoriteShopActivity", RouteMeta.build(RouteType.ACTIVITY, SelectFavoriteShopActivity.class, "/app/selectfavoriteshopactivity", "app", new HashMap<String, Integer>() {{put("fromType", 3); put("shopListJson", 8); put("selectCategoryKeyListJson", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SetPrivacyPolicyActivity", RouteMeta.build(RouteType.ACTIVITY, SetPrivacyPolicyActivity.class, "/app/setprivacypolicyactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SetSameOrderActivity", RouteMeta.build(RouteType.ACTIVITY, SetSameOrderActivity.class, "/app/setsameorderactivity", "app", null, -1, Integer.MIN_VALUE));
    // The six keys are the ProductShareSelectImgActivity set without mType.
    atlas.put("/app/ShareWxCircleActivity", RouteMeta.build(RouteType.ACTIVITY, ShareWxCircleActivity.class, "/app/sharewxcircleactivity", "app", new HashMap<String, Integer>() {{put("mIsShopOwner", 0); put("mVid", 8); put("mProductItemStr", 8); put("mShopName", 8); put("mId", 8); put("mIsPhysical", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopAdHostingActivity", RouteMeta.build(RouteType.ACTIVITY, ShopAdHostingActivity.class, "/app/shopadhostingactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopAdHostingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ShopAdHostingDetailActivity.class, "/app/shopadhostingdetailactivity", "app", new HashMap<String, Integer>() {{put("mOrderId", 8); }}, -1, Integer.MIN_VALUE));
    // The title and fee id are both strings.
    atlas.put("/app/ShopAreaTemplateActivity", RouteMeta.build(RouteType.ACTIVITY, ShopAreaTemplateActivity.class, "/app/shopareatemplateactivity", "app", new HashMap<String, Integer>() {{put("mTtitle", 8); put("mFeeId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopCartActivity", RouteMeta.build(RouteType.ACTIVITY, ShopCartActivity.class, "/app/shopcartactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopCertificationShowActivity", RouteMeta.build(RouteType.ACTIVITY, ShopCertificationShowActivity.class, "/app/shopcertificationshowactivity", "app", new HashMap<String, Integer>() {{put("certificationInfo", 8); }}, -1, Integer.MIN_VALUE));
    // Seven keys. isMemberShop, selectBizTab and queryTab are ints, mShopId is a long, and the
    // three query filters are strings.
    atlas.put("/app/ShopClientDataActivity", RouteMeta.build(RouteType.ACTIVITY, ShopClientDataActivity.class, "/app/shopclientdataactivity", "app", new HashMap<String, Integer>() {{put("isMemberShop", 3); put("selectBizTab", 3); put("queryUserId", 8); put("queryNickname", 8); put("queryItemId", 8); put("mShopId", 4); put("queryTab", 3); }}, -1, Integer.MIN_VALUE));
    // mShopId is a long and userId a string; the string id key is named plainly id.
    atlas.put("/app/ShopClientDetailByAllActivity", RouteMeta.build(RouteType.ACTIVITY, ShopClientDetailByAllActivity.class, "/app/shopclientdetailbyallactivity", "app", new HashMap<String, Integer>() {{put("mCustomerJson", 8); put("mShopId", 4); put("id", 8); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopClientsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ShopClientsDetailActivity.class, "/app/shopclientsdetailactivity", "app", new HashMap<String, Integer>() {{put("isMemberShop", 3); put("mCustomerJson", 8); put("mShopId", 4); }}, -1, Integer.MIN_VALUE));
    // Seven keys. isShop is an int like isMemberShop, and mToTabIndex is an int, as on
    // ShopVerifyAccountManageActivity and StrengthQualityActivity.
    atlas.put("/app/ShopClientsManageActivity", RouteMeta.build(RouteType.ACTIVITY, ShopClientsManageActivity.class, "/app/shopclientsmanageactivity", "app", new HashMap<String, Integer>() {{put("mToTabIndex", 3); put("isMemberShop", 3); put("mFilterLevelId", 8); put("mLevelListJson", 8); put("isShop", 3); put("mShopId", 4); put("userNickName", 8); }}, -1, Integer.MIN_VALUE));
    // mShopId is a string on this route, while the shop client and product routes declare it as a
    // long.
    atlas.put("/app/ShopDeliveryFeeSetActivity", RouteMeta.build(RouteType.ACTIVITY, ShopDeliveryFeeSetActivity.class, "/app/shopdeliveryfeesetactivity", "app", new HashMap<String, Integer>() {{put("mShopId", 8); }}, -1, Integer.MIN_VALUE));
    // isFromStockManager is boolean and mOrderId a string.
    atlas.put("/app/ShopDeliverySendActivity", RouteMeta.build(RouteType.ACTIVITY, ShopDeliverySendActivity.class, "/app/shopdeliverysendactivity", "app", new HashMap<String, Integer>() {{put("isFromStockManager", 0); put("mOrderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopDeliveryTemplateActivity", RouteMeta.build(RouteType.ACTIVITY, ShopDeliveryTemplateActivity.class, "/app/shopdeliverytemplateactivity", "app", null, -1, Integer.MIN_VALUE));
    // panggeFlag and isDf are ints, mShopId a long and mProductJson a string.
    // ShopProductManageActivity uses the same kinds without the product payload.
    atlas.put("/app/ShopProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ShopProductDetailActivity.class, "/app/shopproductdetailactivity", "app", new HashMap<String, Integer>() {{put("panggeFlag", 3); put("isMemberShop", 3); put("mShopId", 4); put("mProductJson", 8); put("isDf", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopProductManageActivity", RouteMeta.build(RouteType.ACTIVITY, ShopProductManageActivity.class, "/app/shopproductmanageactivity", "app", new HashMap<String, Integer>() {{put("panggeFlag", 3); put("isMemberShop", 3); put("mShopId", 4); put("isDf", 3); }}, -1, Integer.MIN_VALUE));
    // Same two keys and kinds as ProxyOrderDetailActivity, including the parcelable mSAASAuth.
    atlas.put("/app/ShopProxyOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ShopProxyOrderActivity.class, "/app/shopproxyorderactivity", "app", new HashMap<String, Integer>() {{put("mSAASAuth", 10); put("mLevelListJson", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopProxyOrderDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ShopProxyOrderDetailsActivity.class, "/app/shopproxyorderdetailsactivity", "app", new HashMap<String, Integer>() {{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopProxyOrderSSActivity", RouteMeta.build(RouteType.ACTIVITY, ShopProxyOrderSSActivity.class, "/app/shopproxyorderssactivity", "app", null, -1, Integer.MIN_VALUE));
    // totalAmount is a string and proxyOrderBack parcelable, so this route needs an object extra
    // alongside the text amount.
    atlas.put("/app/ShopProxyOrderSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ShopProxyOrderSuccessActivity.class, "/app/shopproxyordersuccessactivity", "app", new HashMap<String, Integer>() {{put("totalAmount", 8); put("proxyOrderBack", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopRankingActivity", RouteMeta.build(RouteType.ACTIVITY, ShopRankingActivity.class, "/app/shoprankingactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopReturnGoodsDetailNewActivity", RouteMeta.build(RouteType.ACTIVITY, ShopReturnGoodsDetailNewActivity.class, "/app/shopreturngoodsdetailnewactivity", "app", new HashMap<String, Integer>() {{put("shopRefundDataStr", 8); }}, -1, Integer.MIN_VALUE));
    // flag is an int.
    atlas.put("/app/ShopReturnGoodsScanActivity", RouteMeta.build(RouteType.ACTIVITY, ShopReturnGoodsScanActivity.class, "/app/shopreturngoodsscanactivity", "app", new HashMap<String, Integer>() {{put("flag", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopSendBatchFeeActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSendBatchFeeActivity.class, "/app/shopsendbatchfeeactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopSendCancleAcountActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSendCancleAcountActivity.class, "/app/shopsendcancleacountactivity", "app", new HashMap<String, Integer>() {{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    // batchInfo is parcelable and orderId a string.
    atlas.put("/app/ShopSendChangeFeeActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSendChangeFeeActivity.class, "/app/shopsendchangefeeactivity", "app", new HashMap<String, Integer>() {{put("orderId", 8); put("batchInfo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopSendDistributeListActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSendDistributeListActivity.class, "/app/shopsenddistributelistactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopSendExpressSetActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSendExpressSetActivity.class, "/app/shopsendexpresssetactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopSendOpenAcountActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSendOpenAcountActivity.class, "/app/shopsendopenacountactivity", "app", new HashMap<String, Integer>() {{put("mOrderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopSendOrderDetailBackActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSendOrderDetailBackActivity.class, "/app/shopsendorderdetailbackactivity", "app", new HashMap<String, Integer>() {{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopSendOrderDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSendOrderDetailsActivity.class, "/app/shopsendorderdetailsactivity", "app", new HashMap<String, Integer>() {{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    // isFromOrderCart is boolean; the default type and shop entity payloads are strings.
    atlas.put("/app/ShopSendPurchTypeActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSendPurchTypeActivity.class, "/app/shopsendpurchtypeactivity", "app", new HashMap<String, Integer>() {{put("isFromOrderCart", 0); put("mDefaultTypeStr", 8); put("submitOrderShopEntityStr", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopSendSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSendSearchActivity.class, "/app/shopsendsearchactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopSendSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSendSettingActivity.class, "/app/shopsendsettingactivity", "app", new HashMap<String, Integer>() {{put("isFixInfoEnter", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopSendSettingGuideActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSendSettingGuideActivity.class, "/app/shopsendsettingguideactivity", "app", null, -1, Integer.MIN_VALUE));
    // mCurrentTag is an int.
    atlas.put("/app/ShopSendShipAddressEditEditActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSendShipAddressEditEditActivity.class, "/app/shopsendshipaddressediteditactivity", "app", new HashMap<String, Integer>() {{put("mCurrentTag", 3); }}, -1, Integer.MIN_VALUE));
    // The key ShopShopSendActivity doubles "Shop" and resolves to ShopSendActivity. It carries the
    // 10086 flag; mShopId is a string and isWithVVICExpress a boolean.
    atlas.put("/app/ShopShopSendActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSendActivity.class, "/app/shopshopsendactivity", "app", new HashMap<String, Integer>() {{put("mShopId", 8); put("isWithVVICExpress", 0); }}, -1, 10086));
    // The same kinds as the matching keys on ShopClientDataActivity: ints for isMemberShop and
    // queryTab, a long mShopId, strings for the query ids.
    atlas.put("/app/ShopUploadRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ShopUploadRecordActivity.class, "/app/shopuploadrecordactivity", "app", new HashMap<String, Integer>() {{put("isMemberShop", 3); put("queryUserId", 8); put("queryItemId", 8); put("mShopId", 4); put("queryTab", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopV2ProductZoneActivity", RouteMeta.build(RouteType.ACTIVITY, ShopV2ProductZoneActivity.class, "/app/shopv2productzoneactivity", "app", new HashMap<String, Integer>() {{put("configId", 8); }}, -1, Integer.MIN_VALUE));
    // beginDate and endDate are strings, so the router passes any date text through unchanged;
    // mToTabIndex is an int.
    atlas.put("/app/ShopVerifyAccountManageActivity", RouteMeta.build(RouteType.ACTIVITY, ShopVerifyAccountManageActivity.class, "/app/shopverifyaccountmanageactivity", "app", new HashMap<String, Integer>() {{put("beginDate", 8); put("mToTabIndex", 3); put("endDate", 8); }}, -1, Integer.MIN_VALUE));
    // isHideBack is boolean and the city list a string.
    atlas.put("/app/SiteSelectActivity", RouteMeta.build(RouteType.ACTIVITY, SiteSelectActivity.class, "/app/siteselectactivity", "app", new HashMap<String, Integer>() {{put("isHideBack", 0); put("mCityListStr", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SmallOrdersChannelActivity", RouteMeta.build(RouteType.ACTIVITY, SmallOrdersChannelActivity.class, "/app/smallorderschannelactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SpecialOfferChannelActivity", RouteMeta.build(RouteType.ACTIVITY, SpecialOfferChannelActivity.class, "/app/specialofferchannelactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SpellGroupDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SpellGroupDetailsActivity.class, "/app/spellgroupdetailsactivity", "app", new HashMap<String, Integer>() {{put("subjectId", 8); put("subjectName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SplitASingleInspectionActivity", RouteMeta.build(RouteType.ACTIVITY, SplitASingleInspectionActivity.class, "/app/splitasingleinspectionactivity", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/StallBlackListActivity", RouteMeta.build(RouteType.ACTIVITY, StallBlackListActivity.class, "/app/stallblacklistactivity", "app", null, -1, 10086));
    // userId is an int, isForceSelSite boolean and the stall info a string.
    atlas.put("/app/StallEnterActivity", RouteMeta.build(RouteType.ACTIVITY, StallEnterActivity.class, "/app/stallenteractivity", "app", new HashMap<String, Integer>() {{put("mStallInfoStr", 8); put("isForceSelSite", 0); put("userId", 3); }}, -1, Integer.MIN_VALUE));
    // The key StallHomeActivity resolves to StallHomeNewActivity. mStallId is a long, tabIndex an
    // int and pinnedVid a string.
    atlas.put("/app/StallHomeActivity", RouteMeta.build(RouteType.ACTIVITY, StallHomeNewActivity.class, "/app/stallhomeactivity", "app", new HashMap<String, Integer>() {{put("pinnedVid", 8); put("tabIndex", 3); put("mStallId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/StallInfoActivity", RouteMeta.build(RouteType.ACTIVITY, StallInfoActivity.class, "/app/stallinfoactivity", "app", new HashMap<String, Integer>() {{put("shopId", 8); }}, -1, Integer.MIN_VALUE));
    // shopId is an int here and on StallMoveListActivity, while most stall routes declare it as a
    // string.
    atlas.put("/app/StallMoveInfoActivity", RouteMeta.build(RouteType.ACTIVITY, StallMoveInfoActivity.class, "/app/stallmoveinfoactivity", "app", new HashMap<String, Integer>() {{put("mMarketId", 8); put("shopId", 3); put("reShowEntity", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/StallMoveListActivity", RouteMeta.build(RouteType.ACTIVITY, StallMoveListActivity.class, "/app/stallmovelistactivity", "app", new HashMap<String, Integer>() {{put("mMarketId", 8); put("shopId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/StallNegotiationHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, StallNegotiationHistoryActivity.class, "/app/stallnegotiationhistoryactivity", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    // StallVipIntroduceActivity declares an identical map of three keys, so the same extras work
    // for both routes.
    atlas.put("/app/StallVipDetailActivity", RouteMeta.build(RouteType.ACTIVITY, StallVipDetailActivity.class, "/app/stallvipdetailactivity", "app", new HashMap<String, Integer>() {{put("shopId", 8); put("isFreeTrial", 0); put("isShowOrder", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/StallVipIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, StallVipIntroduceActivity.class, "/app/stallvipintroduceactivity", "app", new HashMap<String, Integer>() {{put("shopId", 8); put("isFreeTrial", 0); put("isShowOrder", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/StallVipOrderActivity", RouteMeta.build(RouteType.ACTIVITY, StallVipOrderActivity.class, "/app/stallviporderactivity", "app", new HashMap<String, Integer>() {{put("shopId", 8); }}, -1, Integer.MIN_VALUE));
    // toPrepareOrder is boolean and shopId a string.
    atlas.put("/app/StallVipRecordActivity", RouteMeta.build(RouteType.ACTIVITY, StallVipRecordActivity.class, "/app/stallviprecordactivity", "app", new HashMap<String, Integer>() {{put("toPrepareOrder", 0); put("shopId", 8); }}, -1, Integer.MIN_VALUE));
    // Carries the 10086 flag and an int page, so "?page=2" opens with 2 and an interceptor still
    // sees the flag.
    atlas.put("/app/StockManagementActivity", RouteMeta.build(RouteType.ACTIVITY, StockManagementActivity.class, "/app/stockmanagementactivity", "app", new HashMap<String, Integer>() {{put("page", 3); }}, -1, 10086));
    atlas.put("/app/StockPreWarehousingScanActivity", RouteMeta.build(RouteType.ACTIVITY, StockPreWarehousingScanActivity.class, "/app/stockprewarehousingscanactivity", "app", null, -1, Integer.MIN_VALUE));
    // One int count.
    atlas.put("/app/StockToScanActivity", RouteMeta.build(RouteType.ACTIVITY, StockToScanActivity.class, "/app/stocktoscanactivity", "app", new HashMap<String, Integer>() {{put("toBeScannedTotalCount", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/StrengthAuthInfoActivity", RouteMeta.build(RouteType.ACTIVITY, StrengthAuthInfoActivity.class, "/app/strengthauthinfoactivity", "app", new HashMap<String, Integer>() {{put("mLinkUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/StrengthIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, StrengthIntroduceActivity.class, "/app/strengthintroduceactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/StrengthNewestActivity", RouteMeta.build(RouteType.ACTIVITY, StrengthNewestActivity.class, "/app/strengthnewestactivity", "app", null, -1, Integer.MIN_VALUE));
    // mToTabIndex is an int, matching the other routes that use this key.
    atlas.put("/app/StrengthQualityActivity", RouteMeta.build(RouteType.ACTIVITY, StrengthQualityActivity.class, "/app/strengthqualityactivity", "app", new HashMap<String, Integer>() {{put("mToTabIndex", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/StrengthQualityEnActivity", RouteMeta.build(RouteType.ACTIVITY, StrengthQualityEnActivity.class, "/app/strengthqualityenactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/StrengthRecordActivity", RouteMeta.build(RouteType.ACTIVITY, StrengthRecordActivity.class, "/app/strengthrecordactivity", "app", new HashMap<String, Integer>() {{put("shopId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SubjectCategoryMoreActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectCategoryMoreActivity.class, "/app/subjectcategorymoreactivity", "app", new HashMap<String, Integer>() {{put("selectContentType", 8); }}, -1, Integer.MIN_VALUE));
    // Six keys: the ProductShareSelectImgActivity set without mIsPhysical.
    atlas.put("/app/TemplateShareActivity", RouteMeta.build(RouteType.ACTIVITY, TemplateShareActivity.class, "/app/templateshareactivity", "app", new HashMap<String, Integer>() {{put("mIsShopOwner", 0); put("mVid", 8); put("mProductItemStr", 8); put("mShopName", 8); put("mId", 8); put("mType", 3); }}, -1, Integer.MIN_VALUE));
    // mItemType is an int; the image and position lists and mId are strings.
    atlas.put("/app/TemplateShareSelectImgActivity", RouteMeta.build(RouteType.ACTIVITY, TemplateShareSelectImgActivity.class, "/app/templateshareselectimgactivity", "app", new HashMap<String, Integer>() {{put("mImgListStr", 8); put("mPositionListStr", 8); put("mItemType", 3); put("mId", 8); }}, -1, Integer.MIN_VALUE));
    // Five string keys covering express and order identifiers; none is parsed as a number.
    atlas.put("/app/TrackListActivity", RouteMeta.build(RouteType.ACTIVITY, TrackListActivity.class, "/app/tracklistactivity", "app", new HashMap<String, Integer>() {{put("expressName", 8); put("expressNo", 8); put("orderId", 8); put("reverseOrderId", 8); put("expressCode", 8); }}, -1, Integer.MIN_VALUE));
    // One of the 10086-flagged routes, with no declared extras.
    atlas.put("/app/TradeRecordActivity", RouteMeta.build(RouteType.ACTIVITY, TradeRecordActivity.class, "/app/traderecordactivity", "app", null, -1, 10086));
    // Also flagged with 10086 and without extras.
    atlas.put("/app/UploadHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, UploadHistoryActivity.class, "/app/uploadhistoryactivity", "app", null, -1, 10086));
    atlas.put("/app/UploadSettingActivity", RouteMeta.build(RouteType.ACTIVITY, UploadSettingActivity.class, "/app/uploadsettingactivity", "app", null, -1, Integer.MIN_VALUE));
    // The key UserCouponTipsStr starts with an upper-case letter. Extra keys are matched exactly,
    // so a reader using "userCouponTipsStr" would not find it.
    atlas.put("/app/UserCouponDialogActivity", RouteMeta.build(RouteType.ACTIVITY, UserCouponDialogActivity.class, "/app/usercoupondialogactivity", "app", new HashMap<String, Integer>() {{put("UserCouponTipsStr", 8); }}, -1, Integer.MIN_VALUE));
    // One string key; the route forwards whatever path text the caller supplies.
    atlas.put("/app/VVICFlutterActivity", RouteMeta.build(RouteType.ACTIVITY, VVICFlutterActivity.class, "/app/vvicflutteractivity", "app", new HashMap<String, Integer>() {{put("flutterRoutePath", 8); }}, -1, Integer.MIN_VALUE));
    // Both previous-credential values are strings.
    atlas.put("/app/VerifyNewMobileActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyNewMobileActivity.class, "/app/verifynewmobileactivity", "app", new HashMap<String, Integer>() {{put("oldMobile", 8); put("oldSmsCode", 8); }}, -1, Integer.MIN_VALUE));
    // Last of 209 puts, each with a distinct key, so a call on an empty map leaves it holding 209
    // entries. Every entry uses RouteType.ACTIVITY, group "app" and priority -1, so no route here
    // ranks above another.
    atlas.put("/app/VisitorInviteMsgActivity", RouteMeta.build(RouteType.ACTIVITY, VisitorInviteMsgActivity.class, "/app/visitorinvitemsgactivity", "app", new HashMap<String, Integer>() {{put("sessionCode", 8); put("talkerName", 8); }}, -1, Integer.MIN_VALUE));
  }
}
