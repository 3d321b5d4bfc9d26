/*
 * Collects route path strings in nested interfaces grouped by area, each field a compile-time
 * constant and therefore usable in annotation values and switch labels. Grouped roots such as
 * mainRoot, physicalRoot and shopRoot are joined to a slash-led suffix, UploadRoutes joins
 * slash-ended prefixes to bare names, and UserRoutes and AppRoutes spell every path out in full.
 * The interface a field sits in does not change its value, so physicalSearch in AppRoutes still
 * begins with /app.
 */
package app.router;

/**
 * Nested interfaces and their fields are implicitly public and static, so callers write
 * RouteTable.AppRoutes.shopCart without an instance.
 */
public interface RouteTable {

    /**
     * Each value here is mainRoot plus a slash-led name; for example aboutUs becomes
     * /main/AboutUsActivity.
     */
    interface MainRoutes {
        /**
         * Changing this root moves every path in the group at once, since all four are built from
         * it.
         */
        String mainRoot = "/main";
        String aboutUs = mainRoot + "/AboutUsActivity";
        String againstCrawler = mainRoot + "/AgainstCrawlerActivity";
        String browsingHistory = mainRoot + "/BrowsingHistoryActivity";
        /**
         * userVipRecordList resolves to /main/UserVipRecordListActivity; the similarly named
         * stallVipRecord lives under /app, so the two are separate paths.
         */
        String userVipRecordList = mainRoot + "/UserVipRecordListActivity";

    }

    /**
     * Every field but the root is physicalRoot followed by a slash-led name, so marketCommodity is
     * /physical/MarketCommodityActivity.
     */
    interface PhysicalRoutes {
        /**
         * No trailing slash here; each suffix supplies its own, and a root ending in a slash would
         * yield a double slash such as /physical//MemberCentreActivity.
         */
        String physicalRoot = "/physical";
        String marketCommodity = physicalRoot + "/MarketCommodityActivity";
        String distributeCategory = physicalRoot + "/DistributeCategoryActivity";
        String supplierList = physicalRoot + "/SupplierListActivity";
        /**
         * This is /physical/PhysicalNegotiationHistoryActivity, distinct from negotiationHistory
         * and stallNegotiationHistory in AppRoutes, which both begin with /app.
         */
        String physicalNegotiationHistory = physicalRoot + "/PhysicalNegotiationHistoryActivity";
        String physicalAfterSalesSend = physicalRoot + "/PhysicalAfterSalesSendActivity";
        String physicalAfterSalesDetails = physicalRoot + "/PhysicalAfterSalesDetailsActivity";
        /**
         * This value and the next differ only by the Search suffix, giving
         * /physical/PhysicalAfterSalesManagementActivity and
         * /physical/PhysicalAfterSalesManagementSearchActivity.
         */
        String physicalAfterSalesManagement = physicalRoot + "/PhysicalAfterSalesManagementActivity";
        String physicalAfterSalesManagementSearch = physicalRoot + "/PhysicalAfterSalesManagementSearchActivity";
        String physicalBatchFillExpressNo = physicalRoot + "/PhysicalBatchFillExpressNoActivity";
        String selectAfterSalesType = physicalRoot + "/SelectAfterSalesTypeActivity";
        String physicalExchangeUploadPic = physicalRoot + "/PhysicalExchangeUploadPicActivity";

        String physicalApplyExchange = physicalRoot + "/PhysicalApplyExchangeActivity";
        String physicalApplyRefund = physicalRoot + "/PhysicalApplyRefundActivity";
        /**
         * memberCentre sits in this group, so it resolves to /physical/MemberCentreActivity even
         * though its name has no physical prefix.
         */
        String memberCentre = physicalRoot + "/MemberCentreActivity";
        String physicalApplyRefundMember = physicalRoot + "/PhysicalApplyRefundMemberActivity";

        String memberReturnRecord = physicalRoot + "/MemberReturnRecordActivity";
        String selectShopType = physicalRoot + "/SelectShopTypeActivity";
        /**
         * physicalSupplierClaim is /physical/PhysicalSupplierClaimActivity, so the word Physical
         * appears twice, once as root and once in the name.
         */
        String physicalSupplierClaim = physicalRoot + "/PhysicalSupplierClaimActivity";
    }

    /**
     * Built like the other rooted groups, but suffix case varies: shopDaily gives
     * /shop/shopDailyActivity while shopGoodsInfoResort gives /shop/ShopGoodsInfoResortActivity.
     */
    interface ShopRoutes {
        String shopRoot = "/shop";
        /**
         * Apart from the roots and prefixes, the only value in this file not ending in Activity;
         * it resolves to /shop/test.
         */
        String shopTest = shopRoot + "/test";
        String shopDaily = shopRoot + "/shopDailyActivity";

        String shopGoodsInfo = shopRoot + "/shopGoodsInfoActivity";
        /**
         * The three stock and protect values all extend shopGoodsInfo's name, such as
         * /shop/shopGoodsInfoUpdateStockPriceActivity, yet are separate constants rather than
         * built from it.
         */
        String shopGoodsInfoUpdateStock = shopRoot + "/shopGoodsInfoUpdateStockActivity";
        String shopGoodsInfoSpProtect = shopRoot + "/shopGoodsInfoSpProtectActivity";
        String shopGoodsInfoUpdateStockPrice = shopRoot + "/shopGoodsInfoUpdateStockPriceActivity";

        /**
         * shopWeightUpdate resolves to /shop/shopWeightUpdateActivity, again with a lowercase
         * first letter after the root.
         */
        String shopWeightUpdate = shopRoot + "/shopWeightUpdateActivity";
        String shopGoodsInfoResort = shopRoot + "/ShopGoodsInfoResortActivity";
    }

    /**
     * No root constant: every value spells out /user/, so moving this group means editing all nine
     * strings.
     */
    interface UserRoutes {
        String vvicLogin = "/user/VVICLoginActivity";
        String smsCode = "/user/SmsCodeActivity";
        String pwdLogin = "/user/PwdLoginActivity";
        String editNickName = "/user/EditNickNameActivity";
        String signUpSuccess = "/user/SignUpSuccessActivity";
        String thirdLoginBindPhone = "/user/ThirdLoginBindPhoneActivity";
        String thirdLoginBindAccount = "/user/ThirdLoginBindAccountActivity";
        /**
         * verifyCurrentMobile is under /user, whereas verifyNewMobile and bindMobile in AppRoutes
         * are under /app.
         */
        String verifyCurrentMobile = "/user/VerifyCurrentMobileActivity";
        String emailLoginBindPhone = "/user/EmailLoginBindPhoneActivity";
    }

    /**
     * Prefixes here end in a slash and names start without one, the reverse of the rooted groups;
     * ksUploadAuthTips, for example, becomes /app/KsUploadAuthTipsActivity.
     */
    interface UploadRoutes {
        /**
         * The first six values share the /app/ prefix that AppRoutes writes out literally, so a
         * new name here must not match a value already in AppRoutes.
         */
        String appRoutePrefix = "/app/";
        String uploadRoutePrefix = "/upload/";
        String ksUploadAuthTips = appRoutePrefix + "KsUploadAuthTipsActivity";
        String ksUploadAuthorize = appRoutePrefix + "KsUploadAuthorizeActivity";
        String ksUploadEdit = appRoutePrefix + "KsUploadEditActivity";
        String ksUploadImgEdit = appRoutePrefix + "KsUploadImgEditActivity";
        String ksUploadImgSelector = appRoutePrefix + "KsUploadImgSelectorActivity";
        String ksUploadColor = appRoutePrefix + "KsUploadColorActivity";

        /**
         * The last four values use the /upload/ prefix instead, giving paths such as
         * /upload/KsUploadChangeSalePropsActivity.
         */
        String ksUploadChangeSaleProps = uploadRoutePrefix + "KsUploadChangeSalePropsActivity";
        String ksUploadBaseInfoEdit = uploadRoutePrefix + "KsUploadBaseInfoEditActivity";
        String ksUploadDeliveryFeeEdit = uploadRoutePrefix + "KsUploadDeliveryFeeEditActivity";
        String ksUploadLimitedEdit = uploadRoutePrefix + "KsUploadLimitedEditActivity";
    }

    /**
     * The largest group, every value a full /app/ literal; the order is not sorted, so check the
     * whole list for an existing value before adding one.
     */
    interface AppRoutes {
        String saasProductPrice = "/app/SAASProductPriceActivity";
        String shopProxyOrder = "/app/ShopProxyOrderActivity";
        String accAboutSecurity = "/app/AccAboutSecurityActivity"; //注销指引 - 安全验证
        String couponCenter = "/app/CouponCenterActivity";
        String exchangeSame = "/app/ExchangeSameActivity";
        String shopProxyOrderDetails = "/app/ShopProxyOrderDetailsActivity"; //订单详情
        String accAboutCancellationReason = "/app/AccAboutCancellationReasonActivity"; //注销指引 - 选择注销原因
        String setSameOrder = "/app/SetSameOrderActivity"; //设置拿同款订单
        /**
         * lookingSame and lookingSameNew, further down, are two distinct paths,
         * /app/LookingSameActivity and /app/LookingSameNewActivity.
         */
        String lookingSame = "/app/LookingSameActivity";
        String shopProxyOrderSS = "/app/ShopProxyOrderSSActivity";
        /**
         * The cancellation guide steps accAboutSecurity, accAboutCancellationReason,
         * accAboutConditionCheck, accAboutCancellationFailure, accAboutCancellationSuccess and
         * accAboutCancellationVerify are placed apart in the list, not side by side.
         */
        String accAboutConditionCheck = "/app/AccAboutConditionCheckActivity"; //注销指引 - 条件检测
        String exemptionCertificatePay = "/app/ExemptionCertificatePayActivity";
        String extraService = "/app/ExtraServiceActivity";
        /**
         * AfterSales values appear under several spellings and groups, such as
         * afterSalesManagement here and physicalAfterSalesManagement under /physical; each is its
         * own path.
         */
        String afterSalesManagementShopSend = "/app/AfterSalesManagementShopSendActivity";
        String accAboutCancellationFailure = "/app/AccAboutCancellationFailureActivity"; //注销指引 - 失败
        String shopV2ProductZone = "/app/ShopV2ProductZoneActivity";
        String productShareSelectImg = "/app/ProductShareSelectImgActivity";
        String afterSalesOrderManage = "/app/AfterSalesOrderManageActivity"; //售后单管理
        String accAboutCancellationSuccess = "/app/AccAboutCancellationSuccessActivity"; //注销指引 - 成功
        String childClothes = "/app/ChildClothesActivity";
        String productDownloadImg = "/app/ProductDownloadImgActivity";
        String afterSalesOrderSearch = "/app/AfterSalesOrderSearchActivity"; //售后单搜索
        String accAboutCancellationVerify = "/app/AccAboutCancellationVerifyActivity"; //注销指引 - 验证
        String visitorInviteMsg = "/app/VisitorInviteMsgActivity";
        String feedback = "/app/FeedbackActivity"; //意见反馈
        String afterSalesApplyReturn = "/app/AfterSalesApplyReturnActivity";
        String giftAmountDetail = "/app/GiftAmountDetailActivity";
        String shopClientData = "/app/ShopClientDataActivity";
        String report = "/app/ReportActivity";
        String afterSalesManagementSearch = "/app/AfterSalesManagementSearchActivity";
        String myCouponEnable = "/app/MyCouponEnableActivity"; //我的优惠劵 可使用
        String strengthNewest = "/app/StrengthNewestActivity";
        /**
         * commonWebView, bigMemberWebView and fissionWebView are three separate paths, each ending
         * in its own WebViewActivity name.
         */
        String commonWebView = "/app/CommonWebViewActivity";
        String afterSalesSend = "/app/AfterSalesSendActivity";
        String myCouponUnEnable = "/app/MyCouponUnEnableActivity"; //我的优惠劵 不可用
        String awakeScreenAD = "/app/AwakeScreenADActivity";
        String forgetPwd = "/app/ForgetPwdActivity";
        String afterTheDetails = "/app/AfterTheDetailsActivity";
        String shopCart = "/app/ShopCartActivity";
        String vvicFlutter = "/app/VVICFlutterActivity";
        String verifyNewMobile = "/app/VerifyNewMobileActivity";
        String applyForAfterSales = "/app/ApplyForAfterSalesActivity";
        String userCouponDialog = "/app/UserCouponDialogActivity";
        String buyMember = "/app/BuyMemberActivity";
        String shareWxCircle = "/app/ShareWxCircleActivity";
        String applyForAfterSalesResult = "/app/ApplyForAfterSalesResultActivity";
        String bigMemberCenter = "/app/BigMemberCenterActivity";
        String newestBigCard = "/app/NewestBigCardActivity";
        String templateShare = "/app/TemplateShareActivity";
        String applyForAfterSalesShipping = "/app/ApplyForAfterSalesShippingActivity";
        String bigMemberWebView = "/app/BigMemberWebViewActivity";
        String returnFailReasonEdit = "/app/ReturnFailReasonEditActivity";
        String templateShareSelectImg = "/app/TemplateShareSelectImgActivity";
        String splitASingleInspection = "/app/SplitASingleInspectionActivity";
        String changeOrderNew = "/app/ChangeOrderNewActivity";
        String strengthQualityEn = "/app/StrengthQualityEnActivity";
        String goldShop = "/app/GoldShopActivity";
        String negotiationHistory = "/app/NegotiationHistoryActivity";
        String searchProjectDirect = "/app/SearchProjectDirectActivity";
        String debutStyleTopic = "/app/DebutStyleTopicActivity";
        String strengthQuality = "/app/StrengthQualityActivity";
        String afterDetailsStall = "/app/AfterDetailsStallActivity";
        String stockToScan = "/app/StockToScanActivity";
        String productTakeDown = "/app/ProductTakeDownActivity";
        String strengthAuthInfo = "/app/StrengthAuthInfoActivity";
        String afterSalesManagement = "/app/AfterSalesManagementActivity";
        String stockPreWarehousingScan = "/app/StockPreWarehousingScanActivity"; //预入库扫码
        /**
         * globalCurrency, globalLanguage, globalProductDetail, globalSignInfo, globalFavorites and
         * globalCart share the Global name prefix but not a root constant; each is written in
         * full.
         */
        String globalCurrency = "/app/GlobalCurrencyActivity";
        String rankingHome = "/app/RankingHomeActivity";
        String afterSalesManagementSearchStall = "/app/AfterSalesManagementSearchStallActivity";
        String shopReturnGoodsDetailNew = "/app/ShopReturnGoodsDetailNewActivity";
        String globalLanguage = "/app/GlobalLanguageActivity";
        String siteSelect = "/app/SiteSelectActivity";
        String stallNegotiationHistory = "/app/StallNegotiationHistoryActivity";
        String shopReturnGoodsScan = "/app/ShopReturnGoodsScanActivity";
        String globalProductDetail = "/app/GlobalProductDetailActivity";
        String returnRequestZoom = "/app/ReturnRequestZoomActivity";
        String reviewTheRepairOrder = "/app/ReviewTheRepairOrderActivity";
        String applySendBackDetail = "/app/ApplySendBackDetailActivity";
        String globalSignInfo = "/app/GlobalSignInfoActivity";
        String refundDetail = "/app/RefundDetailActivity";
        String cropImage = "/app/CropImageActivity";
        String applySendBackPaymentSuccess = "/app/ApplySendBackPaymentSuccessActivity";
        String globalFavorites = "/app/GlobalFavoritesActivity";
        String selectFavoriteCategory = "/app/SelectFavoriteCategoryActivity";
        String confirmStockList = "/app/ConfirmStockListActivity";
        /**
         * productRankingList, productRankingMain and productRankingV2 are three distinct values,
         * and rankingHome is yet another ranking path.
         */
        String productRankingList = "/app/ProductRankingListActivity";
        String shopCertificationShow = "/app/ShopCertificationShowActivity";
        String selectFavoriteShop = "/app/SelectFavoriteShopActivity";
        String realNameAuth = "/app/RealNameAuthActivity";
        String tradeRecord = "/app/TradeRecordActivity";
        String specialOfferChannel = "/app/SpecialOfferChannelActivity";
        String batchPrintLabels = "/app/BatchPrintLabelsActivity";
        String realAuthZoomImag = "/app/RealAuthZoomImagActivity";
        String uploadHistory = "/app/UploadHistoryActivity";
        String smallOrdersChannel = "/app/SmallOrdersChannelActivity";
        String physicalSearchResult = "/app/PhysicalSearchResultActivity";
        String stallEnter = "/app/StallEnterActivity";
        String collection = "/app/CollectionActivity";
        String globalCart = "/app/GlobalCartActivity";
        /**
         * The four fastDelivery values, at /app/FastDeliverySearchActivity and similar, share a
         * name prefix only; there is no root constant to change them together.
         */
        String fastDeliverySearch = "/app/FastDeliverySearchActivity";
        String productMiddle = "/app/ProductMiddleActivity";
        String newUserZone = "/app/NewUserZoneActivity";
        String bindAlipay = "/app/BindAlipayActivity";
        String fastDeliveryProductSearchResult = "/app/FastDeliveryProductSearchResultActivity";
        /**
         * productDetailContainer and productDetailLiveContainer differ only by Live, at
         * /app/ProductDetailContainerActivity and /app/ProductDetailLiveContainerActivity.
         */
        String productDetailContainer = "/app/ProductDetailContainerActivity";
        String newUserZoneAllKind = "/app/NewUserZoneAllKindActivity";
        String bindMobile = "/app/BindMobileActivity";
        String fastDeliveryCategory = "/app/FastDeliveryCategoryActivity";
        String productDetailLiveContainer = "/app/ProductDetailLiveContainerActivity";
        String setPrivacyPolicy = "/app/SetPrivacyPolicyActivity";
        String returnReason = "/app/ReturnReasonActivity";
        String fastDeliveryNewItem = "/app/FastDeliveryNewItemActivity";
        String unconditionalReturn = "/app/UnconditionalReturnActivity";
        String productRankingMain = "/app/ProductRankingMainActivity";
        String cancelOrder = "/app/CancelOrderActivity";
        String saleZone = "/app/SaleZoneActivity";
        String stallMoveList = "/app/StallMoveListActivity";
        String productRankingV2 = "/app/ProductRankingV2Activity";
        String cancelPintuanOrder = "/app/CancelPintuanOrderActivity";
        String stallBlackList = "/app/StallBlackListActivity";
        String stallMoveInfo = "/app/StallMoveInfoActivity";
        String lookingSameNew = "/app/LookingSameNewActivity";
        String cancelOrderResult = "/app/CancelOrderResultActivity";
        String directTrain = "/app/DirectTrainActivity";
        String imageSelector = "/app/ImageSelectorActivity";
        String focusNew = "/app/FocusNewActivity";
        String productDetailZoom = "/app/ProductDetailZoomActivity";
        /**
         * The SAAS values keep the upper-case run from their activity names, for example
         * /app/SAASVipLevelListActivity, so the field name's case does not carry over.
         */
        String saasVipLevelList = "/app/SAASVipLevelListActivity";
        String stallVipDetail = "/app/StallVipDetailActivity";
        String focusNewDetailsList = "/app/FocusNewDetailsListActivity";
        String shopProductManage = "/app/ShopProductManageActivity";
        String saasAddVipLevel = "/app/SAASAddVipLevelActivity";
        String stallVipOrder = "/app/StallVipOrderActivity";
        String newProductAllCategory = "/app/NewProductAllCategoryActivity";
        String shopAdHosting = "/app/ShopAdHostingActivity";
        String shopSendSearch = "/app/ShopSendSearchActivity";
        String stallVipIntroduce = "/app/StallVipIntroduceActivity";
        String scaleVisitorData = "/app/ScaleVisitorDataActivity";
        String shopAdHostingDetail = "/app/ShopAdHostingDetailActivity";
        String shopSendShipAddressEditEdit = "/app/ShopSendShipAddressEditEditActivity";
        String stallVipRecord = "/app/StallVipRecordActivity";
        String productComment = "/app/ProductCommentActivity";
        String shopProductDetail = "/app/ShopProductDetailActivity";
        String advertise = "/app/AdvertiseActivity";
        String permission = "/app/PermissionActivity";
        String myComment = "/app/MyCommentActivity";
        String shopClientsManage = "/app/ShopClientsManageActivity";
        String shopSendCancleAcount = "/app/ShopSendCancleAcountActivity";
        String liveResource = "/app/LiveResourceActivity";
        String commentDetails = "/app/CommentDetailsActivity";
        String shopVerifyAccountManage = "/app/ShopVerifyAccountManageActivity";
        String shopSendOpenAcount = "/app/ShopSendOpenAcountActivity";
        String liveResourceSearch = "/app/LiveResourceSearchActivity";
        String commentResult = "/app/CommentResultActivity";
        String stockManagement = "/app/StockManagementActivity";
        String shopSendOrderDetailBack = "/app/ShopSendOrderDetailBackActivity";
        String liveResourceSearchResult = "/app/LiveResourceSearchResultActivity";
        String promoteRechargeResult = "/app/PromoteRechargeResultActivity";
        String shopClientsDetail = "/app/ShopClientsDetailActivity";
        String shopSendPurchType = "/app/ShopSendPurchTypeActivity";
        /**
         * stallHome and stallInfo are separate entries, /app/StallHomeActivity and
         * /app/StallInfoActivity, placed far apart in the list.
         */
        String stallHome = "/app/StallHomeActivity";
        String promoteRecharge = "/app/PromoteRechargeActivity";
        String shopClientDetailByAll = "/app/ShopClientDetailByAllActivity";
        String shopSendSetting = "/app/ShopSendSettingActivity";
        String spellGroupDetails = "/app/SpellGroupDetailsActivity";
        String moreSameProduct = "/app/MoreSameProductActivity";
        String shopDeliveryTemplate = "/app/ShopDeliveryTemplateActivity";
        String subjectCategoryMore = "/app/SubjectCategoryMoreActivity";
        String advertiseAccount = "/app/AdvertiseAccountActivity";//广告账号详情

        /**
         * Marked deprecated, so code that reads uploadSetting gets a compiler warning; the value
         * itself is still a usable constant.
         */
        @Deprecated
        String uploadSetting = "/app/UploadSettingActivity";
        String shopAreaTemplate = "/app/ShopAreaTemplateActivity";
        /**
         * physicalSearch, like physicalSearchResult above, begins with /app and so does not share
         * the /physical root despite its name.
         */
        String physicalSearch = "/app/PhysicalSearchActivity";
        String advertiseIntroduce = "/app/AdvertiseIntroduceActivity";
        String goodsInStock = "/app/GoodsInStockActivity";
        String shopDeliveryFeeSet = "/app/ShopDeliveryFeeSetActivity";
        String trackList = "/app/TrackListActivity";
        String advertiseRecord = "/app/AdvertiseRecordActivity";
        String commonNetError = "/app/CommonNetErrorActivity";
        String shopShopSend = "/app/ShopShopSendActivity";
        String shopSendChangeFee = "/app/ShopSendChangeFeeActivity";
        String strengthRecord = "/app/StrengthRecordActivity";
        String shopRanking = "/app/ShopRankingActivity";
        /**
         * The shopSend values are spread through the list rather than grouped, for example
         * shopSendDistributeList here and shopSendSetting earlier.
         */
        String shopSendDistributeList = "/app/ShopSendDistributeListActivity";
        String shopSendBatchFee = "/app/ShopSendBatchFeeActivity";
        String strengthIntroduce = "/app/StrengthIntroduceActivity";
        String imgSearchRanking = "/app/ImgSearchRankingActivity";
        String shopSendOrderDetails = "/app/ShopSendOrderDetailsActivity";
        String shopSendSettingGuide = "/app/ShopSendSettingGuideActivity";
        String advertiseShowIntroduce = "/app/AdvertiseShowIntroduceActivity";
        String imgSearchRankSame = "/app/ImgSearchRankSameActivity";
        /**
         * shopProxyOrderSuccess joins shopProxyOrder, shopProxyOrderDetails and shopProxyOrderSS
         * as four separate /app paths.
         */
        String shopProxyOrderSuccess = "/app/ShopProxyOrderSuccessActivity";
        String cancelOrderGoods = "/app/CancelOrderGoodsActivity";
        String businessProtocol = "/app/BusinessProtocolActivity";//商业授权协议
        String gyUploadResult = "/app/GyUploadResultActivity";
        String shopDeliverySend = "/app/ShopDeliverySendActivity";
        String modifyStockStatus = "/app/ModifyStockStatusActivity";
        String fissionFTFInvitation = "/app/FissionFTFInvitationActivity";
        String noticeOffShelves = "/app/NoticeOffShelvesActivity";
        String shopSendExpressSet = "/app/ShopSendExpressSetActivity";
        String stallInfo = "/app/StallInfoActivity";
        String fissionRewardExchange = "/app/FissionRewardExchangeActivity";
        String noticeStockout = "/app/NoticeStockoutActivity";
        String shopUploadRecord = "/app/ShopUploadRecordActivity";
        /**
         * proxyOrderDetail, /app/ProxyOrderDetailActivity, is a different value from
         * shopProxyOrderDetails, /app/ShopProxyOrderDetailsActivity; the names differ by prefix
         * and plural.
         */
        String proxyOrderDetail = "/app/ProxyOrderDetailActivity";
        String fissionWebView = "/app/FissionWebViewActivity";
        /**
         * The last entry; a new route can go anywhere in the group, since nothing here depends on
         * the order of fields.
         */
        String noticeSystem = "/app/NoticeSystemActivity";
    }
}
