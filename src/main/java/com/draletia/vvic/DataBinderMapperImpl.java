/*
 * Resolves Android data binding classes for this module's layouts and hands every other lookup to
 * the mappers of other modules. A layout resource id is first turned into a dense internal id from
 * 1 to 347 through LAYOUT_ID_MAP. getDataBinder then reads the root view's tag, rejects a null
 * tag, and picks one of seven private factory methods by (id - 1) / 50, so each method covers a
 * block of at most 50 ids. Inside a block the tag must equal the literal layout/<name>_0 for that
 * id, or an IllegalArgumentException is thrown instead of a binding being built. getLayoutId goes
 * the other way, from that same tag string to the resource id, and convertBrIdToString looks
 * property names up by integer; all three tables are filled in static initialisers and afterwards
 * only read by the methods here.
 */
package com.draletia.vvic;

import android.util.SparseIntArray;
import android.view.View;
import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.databinding.AfterSalesApplyReturnBinding;
import com.draletia.vvic.databinding.AfterSalesSearchBinding;
import com.draletia.vvic.databinding.CancelOrderBinding;
import com.draletia.vvic.databinding.CertificationInfoBinding;
import com.draletia.vvic.databinding.CouponListBinding;
import com.draletia.vvic.databinding.DebutStyleTopicBinding;
import com.draletia.vvic.databinding.FavoriteGoodsBinding;
import com.draletia.vvic.databinding.FilterBinding;
import com.draletia.vvic.databinding.FrameBinding;
import com.draletia.vvic.databinding.GlobalBannerBinding2;
import com.draletia.vvic.databinding.GlobalFavoritesActivityBinding;
import com.draletia.vvic.databinding.GlobalProductDetailBinding2;
import com.draletia.vvic.databinding.GlobalSignInfoBinding2;
import com.draletia.vvic.databinding.GoodsDetailBindingImpl;
import com.draletia.vvic.databinding.HotStyleBinding;
import com.draletia.vvic.databinding.ImageCropBinding;
import com.draletia.vvic.databinding.ImageSearchActivityBinding;
import com.draletia.vvic.databinding.MainSearchBinding;
import com.draletia.vvic.databinding.MainTabBinding;
import com.draletia.vvic.databinding.MainTabsBinding;
import com.draletia.vvic.databinding.MainTitleBarBinding;
import com.draletia.vvic.databinding.MarketHomeBinding;
import com.draletia.vvic.databinding.MultiVendorBindingImpl;
import com.draletia.vvic.databinding.NewFunctionBinding2;
import com.draletia.vvic.databinding.OrderConfirmBindingImpl;
import com.draletia.vvic.databinding.OrderDetailBindingImpl;
import com.draletia.vvic.databinding.OrderListBindingImpl;
import com.draletia.vvic.databinding.PriceComparisonBinding;
import com.draletia.vvic.databinding.ProductRankingBinding;
import com.draletia.vvic.databinding.ProductTakeDownBinding;
import com.draletia.vvic.databinding.PullRefreshListBinding;
import com.draletia.vvic.databinding.RefundDetailBinding;
import com.draletia.vvic.databinding.ResultBinding;
import com.draletia.vvic.databinding.ReturnApplyBindingImpl;
import com.draletia.vvic.databinding.ReturnRequestBinding;
import com.draletia.vvic.databinding.ReturnRuleBinding;
import com.draletia.vvic.databinding.RootOnlyBinding;
import com.draletia.vvic.databinding.SearchBarBinding;
import com.draletia.vvic.databinding.SearchInputBinding;
import com.draletia.vvic.databinding.SearchRecordBindingImpl;
import com.draletia.vvic.databinding.SearchResultBinding;
import com.draletia.vvic.databinding.ShopInfoBinding2;
import com.draletia.vvic.databinding.SplashAdBinding;
import com.draletia.vvic.databinding.SplashAdBinding2;
import com.draletia.vvic.databinding.StallListBinding;
import com.draletia.vvic.databinding.TitleRecyclerBinding;
import com.draletia.vvic.databinding.TopicPageBinding;
import com.draletia.vvic.databinding.TradeRecordBinding;
import com.draletia.vvic.databinding.UploadResultBinding;
import com.draletia.vvic.databinding.ZBarScanBinding;
import com.draletia.vvic.databinding.ActivityReturnRecordBinding;
import com.draletia.vvic.databinding.ReturnGoodsQuotaBinding;
import com.draletia.vvic.databinding.ReturnRateBinding;
import com.draletia.vvic.databinding.SmallOrdersChannelBinding2;
import com.draletia.vvic.databinding.BaseProductItemViewBinding;
import com.draletia.vvic.databinding.ProductCardItemBinding;
import com.draletia.vvic.databinding.ReturnRateDefinitionDialogBinding;
import com.draletia.vvic.databinding.RefundPolicyBinding;
import com.draletia.vvic.databinding.SkuSelectBinding;
import com.draletia.vvic.databinding.SpecialOfferChannelBinding;
import com.draletia.vvic.databinding.CollectionItemBinding2;
import com.draletia.vvic.databinding.PickerDialogBinding;
import com.draletia.vvic.databinding.CheckEmailBinding;
import com.draletia.vvic.databinding.SelectedProductBinding;
import com.draletia.vvic.databinding.ProductCardBinding3;
import com.draletia.vvic.databinding.ReturnRatioBinding;
import com.draletia.vvic.databinding.PriceFilterBinding;
import com.draletia.vvic.databinding.StallHomeNewBinding;
import com.draletia.vvic.databinding.CollectionBinding;
import com.draletia.vvic.databinding.ReasonInputBinding;
import com.draletia.vvic.databinding.CloseImageBinding;
import com.draletia.vvic.databinding.ShopInfoBindingImpl;
import com.draletia.vvic.databinding.GoodsItemBindingImpl;
import com.draletia.vvic.databinding.CategoryDialogBindingImpl;
import com.draletia.vvic.databinding.StyleCategoryBindingImpl;
import com.draletia.vvic.databinding.StallMoveInfoBinding;
import com.draletia.vvic.databinding.UploadChannelBinding;
import com.draletia.vvic.databinding.AddClientBinding;
import com.draletia.vvic.databinding.GiftInfoBinding;
import com.draletia.vvic.databinding.StallMoveBinding;
import com.draletia.vvic.databinding.ProductItemBinding2;
import com.draletia.vvic.databinding.RemarkDialogBinding;
import com.draletia.vvic.databinding.ListDialogBinding;
import com.draletia.vvic.databinding.VipCardBindingImpl;
import com.draletia.vvic.databinding.UploadShareBindingImpl;
import com.draletia.vvic.databinding.CouponTypeBindingImpl;
import com.draletia.vvic.databinding.DeliveryInfoBindingImpl;
import com.draletia.vvic.databinding.StrengthNewestBinding;
import com.draletia.vvic.databinding.StrengthNewestBindingImpl;
import com.draletia.vvic.databinding.AppSelectBinding;
import com.draletia.vvic.databinding.CloseDialogBinding;
import com.draletia.vvic.databinding.ProgressDialogBinding;
import com.draletia.vvic.databinding.StrengthQualityEnBindingImpl;
import com.draletia.vvic.databinding.QualityCheckBindingImpl;
import com.draletia.vvic.databinding.ServiceTypeBindingImpl;
import com.draletia.vvic.databinding.TencentImChatBinding;
import com.draletia.vvic.databinding.ChatFragmentBinding;
import com.draletia.vvic.databinding.BulkUploadBinding;
import com.draletia.vvic.databinding.DetailGroupedBinding;
import com.draletia.vvic.databinding.ShopClientDetailBinding;
import com.draletia.vvic.databinding.ChatFragmentBinding2;
import com.draletia.vvic.databinding.CmIndicatorDescriptorBinding;
import com.draletia.vvic.databinding.IKnowTipBinding;
import com.draletia.vvic.databinding.PackageOptionBinding;
import com.draletia.vvic.databinding.TabBarBindingImpl;
import com.draletia.vvic.databinding.ApplyAfterSalesItemBinding;
import com.draletia.vvic.databinding.DialogCMReturnIndicatorDescriptionBinding;
import com.draletia.vvic.databinding.KnowTipBinding;
import com.draletia.vvic.databinding.DialogGlobalCartSelectAttrsBinding;
import com.draletia.vvic.databinding.ShopCartSkuDialogBinding;
import com.draletia.vvic.databinding.CheckAllBinding;
import com.draletia.vvic.databinding.CheckoutBinding;
import com.draletia.vvic.databinding.CartFragmentBinding;
import com.draletia.vvic.databinding.CompanyAuthBinding;
import com.draletia.vvic.databinding.DateRangeBinding;
import com.draletia.vvic.databinding.DatePickerBinding;
import com.draletia.vvic.databinding.DiscountDetailBindingImpl;
import com.draletia.vvic.databinding.FilterListBinding;
import com.draletia.vvic.databinding.FocusOldShopBinding;
import com.draletia.vvic.databinding.FormulaDialogBinding;
import com.draletia.vvic.databinding.GoodsFilterBinding2;
import com.draletia.vvic.databinding.GoodsInStockLayoutBinding;
import com.draletia.vvic.databinding.GoodsListBinding;
import com.draletia.vvic.databinding.GoodsSkuBinding;
import com.draletia.vvic.databinding.HomeFragmentBindingImpl;
import com.draletia.vvic.databinding.HomeSearchBinding;
import com.draletia.vvic.databinding.ImageDialogBinding;
import com.draletia.vvic.databinding.ImagePreviewBinding;
import com.draletia.vvic.databinding.InfoDialogBinding;
import com.draletia.vvic.databinding.InputDialogBinding;
import com.draletia.vvic.databinding.ItemNameStateBinding;
import com.draletia.vvic.databinding.LookingSameBinding;
import com.draletia.vvic.databinding.LoginBinding2;
import com.draletia.vvic.databinding.MoreMenuBinding;
import com.draletia.vvic.databinding.MyFavoriteBindingImpl;
import com.draletia.vvic.databinding.PayDeductionBinding;
import com.draletia.vvic.databinding.PopupTipBindingImpl;
import com.draletia.vvic.databinding.PulledAwayBinding;
import com.draletia.vvic.databinding.PullRefreshRecyclerBinding;
import com.draletia.vvic.databinding.ProductPriceBinding;
import com.draletia.vvic.databinding.QcFailBinding;
import com.draletia.vvic.databinding.RecordListBinding;
import com.draletia.vvic.databinding.RefundResultBinding;
import com.draletia.vvic.databinding.RiskWarnBinding;
import com.draletia.vvic.databinding.RuleDetailBindingImpl;
import com.draletia.vvic.databinding.SchematicDialogBinding;
import com.draletia.vvic.databinding.SearchFragmentBinding;
import com.draletia.vvic.databinding.ShopCartSkuLookingBinding;
import com.draletia.vvic.databinding.ShopMainBinding;
import com.draletia.vvic.databinding.ShopMainBinding2;
import com.draletia.vvic.databinding.ShopWorkbenchBinding;
import com.draletia.vvic.databinding.SignInBinding;
import com.draletia.vvic.databinding.SortFilterBinding2;
import com.draletia.vvic.databinding.StaggeredGridBinding;
import com.draletia.vvic.databinding.StaggeredGridStateBinding;
import com.draletia.vvic.databinding.StallInfoBinding2;
import com.draletia.vvic.databinding.UserCenterBinding;
import com.draletia.vvic.databinding.VerifyFinishBinding;
import com.draletia.vvic.databinding.WebViewDialogBinding;
import com.draletia.vvic.databinding.EmptyStateBinding2;
import com.draletia.vvic.databinding.GlobalHeaderProductSearchResultBinding;
import com.draletia.vvic.databinding.GlobalHeaderProductSearchResultBindingImpl;
import com.draletia.vvic.databinding.TitleSubtitleBinding;
import com.draletia.vvic.databinding.ChannelCardBinding;
import com.draletia.vvic.databinding.GoodsMediaBinding;
import com.draletia.vvic.databinding.MarketFloorBinding;
import com.draletia.vvic.databinding.DualTextBinding;
import com.draletia.vvic.databinding.GoodsPriceItemBinding;
import com.draletia.vvic.databinding.OrderItemBinding;
import com.draletia.vvic.databinding.IndustrialBeltMarketBinding;
import com.draletia.vvic.databinding.ShopInfoBinding;
import com.draletia.vvic.databinding.ImageItemBinding;
import com.draletia.vvic.databinding.GoodsFilterBinding;
import com.draletia.vvic.databinding.StallCardItemBinding;
import com.draletia.vvic.databinding.LinearItemBinding;
import com.draletia.vvic.databinding.CommentItemBinding;
import com.draletia.vvic.databinding.GlobalBannerBinding;
import com.draletia.vvic.databinding.GoodsItemBinding;
import com.draletia.vvic.databinding.CreditDataBinding;
import com.draletia.vvic.databinding.SelectItemBinding;
import com.draletia.vvic.databinding.HomeChannelBinding;
import com.draletia.vvic.databinding.LottieRedDotBinding;
import com.draletia.vvic.databinding.OrderSkuItemBinding;
import com.draletia.vvic.databinding.HeadLookingSameContentBinding;
import com.draletia.vvic.databinding.PinChaChaBinding;
import com.draletia.vvic.databinding.StallStockBinding;
import com.draletia.vvic.databinding.ProcessItemBinding;
import com.draletia.vvic.databinding.OrderSettlementBinding;
import com.draletia.vvic.databinding.ShopReturnRateBinding;
import com.draletia.vvic.databinding.SpannableTextBinding;
import com.draletia.vvic.databinding.GoodsItemBinding2;
import com.draletia.vvic.databinding.UserCenterBinding2;
import com.draletia.vvic.databinding.PushTipsBinding;
import com.draletia.vvic.databinding.SelectableTextBinding;
import com.draletia.vvic.databinding.TagValueBinding;
import com.draletia.vvic.databinding.EmptyLayoutBinding;
import com.draletia.vvic.databinding.EmptyTextBinding;
import com.draletia.vvic.databinding.ContactImBinding;
import com.draletia.vvic.databinding.GoodsItemBinding3;
import com.draletia.vvic.databinding.IconItemBindingImpl;
import com.draletia.vvic.databinding.EmptyViewBindingImpl;
import com.draletia.vvic.databinding.CardTextItemBinding;
import com.draletia.vvic.databinding.GoodsCardItemBinding;
import com.draletia.vvic.databinding.StrengthQualityFilterBinding;
import com.draletia.vvic.databinding.HeaderProductSearchResultLayoutBinding;
import com.draletia.vvic.databinding.HelperAfterSalesOrderStateBinding;
import com.draletia.vvic.databinding.HelperAfterSalesOrderStateBindingImpl;
import com.draletia.vvic.databinding.ShopRankingItemBinding;
import com.draletia.vvic.databinding.ShopCardBinding;
import com.draletia.vvic.databinding.PriceRangeDialogBinding;
import com.draletia.vvic.databinding.ShopStrengthItemBinding;
import com.draletia.vvic.databinding.UnitTextBinding;
import com.draletia.vvic.databinding.GoodsItemBinding4;
import com.draletia.vvic.databinding.AdGoodsCardBinding;
import com.draletia.vvic.databinding.ArrowCardBinding;
import com.draletia.vvic.databinding.BroadcastItemBinding;
import com.draletia.vvic.databinding.CardNameItemBinding;
import com.draletia.vvic.databinding.ChannelListBinding;
import com.draletia.vvic.databinding.CheckItemBinding;
import com.draletia.vvic.databinding.CommentOrderItemBinding;
import com.draletia.vvic.databinding.CustomTitleBinding;
import com.draletia.vvic.databinding.DiscountTagBinding;
import com.draletia.vvic.databinding.DividerTextBinding;
import com.draletia.vvic.databinding.FavoritesItemBinding;
import com.draletia.vvic.databinding.FlagDetailCardBinding;
import com.draletia.vvic.databinding.GoodsCardBinding;
import com.draletia.vvic.databinding.GoodsCardBinding6;
import com.draletia.vvic.databinding.GoodsGridCardBinding;
import com.draletia.vvic.databinding.GoodsListItemBinding;
import com.draletia.vvic.databinding.GoodsSummaryBinding;
import com.draletia.vvic.databinding.HomeGoodsItemBinding;
import com.draletia.vvic.databinding.IndustrialProductItemBinding;
import com.draletia.vvic.databinding.InstructionBinding;
import com.draletia.vvic.databinding.IntroduceListBinding;
import com.draletia.vvic.databinding.InvalidGoodsItemBinding;
import com.draletia.vvic.databinding.InvalidProductBinding;
import com.draletia.vvic.databinding.ItemCouponBinding;
import com.draletia.vvic.databinding.ItemCouponBinding2;
import com.draletia.vvic.databinding.ItemProductTakeDownBinding;
import com.draletia.vvic.databinding.ItemQcInfoBinding;
import com.draletia.vvic.databinding.ItemSODFCoupon;
import com.draletia.vvic.databinding.MarketSameShopBinding;
import com.draletia.vvic.databinding.NameItemBinding;
import com.draletia.vvic.databinding.NameTextBinding;
import com.draletia.vvic.databinding.NewestShopCardBinding;
import com.draletia.vvic.databinding.OneTextAltBindingImpl;
import com.draletia.vvic.databinding.OneTextBindingImpl;
import com.draletia.vvic.databinding.OrderDiscountBinding;
import com.draletia.vvic.databinding.OrderGoodsBinding;
import com.draletia.vvic.databinding.OrderRecordItemBinding;
import com.draletia.vvic.databinding.PayMethodBinding;
import com.draletia.vvic.databinding.ProductItemBinding;
import com.draletia.vvic.databinding.RankingItemBinding;
import com.draletia.vvic.databinding.SdGoodsItemBinding;
import com.draletia.vvic.databinding.ShopInfoItemBinding;
import com.draletia.vvic.databinding.ShopItemBinding;
import com.draletia.vvic.databinding.SingleTextBinding;
import com.draletia.vvic.databinding.SingleTextBinding2;
import com.draletia.vvic.databinding.StandardProductItemBinding2;
import com.draletia.vvic.databinding.StarRatingItemBinding;
import com.draletia.vvic.databinding.TagNameBinding;
import com.draletia.vvic.databinding.TakeDownListBinding;
import com.draletia.vvic.databinding.TimeLineBinding;
import com.draletia.vvic.databinding.ShopCustomTaskBinding;
import com.draletia.vvic.databinding.ShopCustomTaskBindingImpl;
import com.draletia.vvic.databinding.ItemSrOldStallLineBinding;
import com.draletia.vvic.databinding.StandardGlobalFilterSelectBinding;
import com.draletia.vvic.databinding.SkuSelectorBinding;
import com.draletia.vvic.databinding.OrderSkuBinding;
import com.draletia.vvic.databinding.ProductCardBinding;
import com.draletia.vvic.databinding.SkuEditItemBinding;
import com.draletia.vvic.databinding.ItemOrderProductBinding;
import com.draletia.vvic.databinding.ItemProductSearchBinding;
import com.draletia.vvic.databinding.ProductCardBinding2;
import com.draletia.vvic.databinding.ReturnGoodsPendingBinding;
import com.draletia.vvic.databinding.TopicCpcBinding;
import com.draletia.vvic.databinding.OrderSkuBinding2;
import com.draletia.vvic.databinding.OrderNameDividerBinding;
import com.draletia.vvic.databinding.SimilarShopItemBinding;
import com.draletia.vvic.databinding.TopicGridBinding;
import com.draletia.vvic.databinding.DeliveryInfoBinding;
import com.draletia.vvic.databinding.GoodsMediaItemBinding;
import com.draletia.vvic.databinding.ShopCardListBinding;
import com.draletia.vvic.databinding.SearchTopicBinding;
import com.draletia.vvic.databinding.GoodsMediaItemBinding2;
import com.draletia.vvic.databinding.GoodsInStockItemBinding;
import com.draletia.vvic.databinding.SearchTopicBinding2;
import com.draletia.vvic.databinding.PlatformDataBinding;
import com.draletia.vvic.databinding.IncludeOrderSkuBinding;
import com.draletia.vvic.databinding.ItemIconNameBinding;
import com.draletia.vvic.databinding.GoodsCardBinding2;
import com.draletia.vvic.databinding.TitleSubtitleButtonBinding;
import com.draletia.vvic.databinding.TitleSubtitleButtonBinding2;
import com.draletia.vvic.databinding.ItemProductOrderBinding;
import com.draletia.vvic.databinding.SkuItemBinding;
import com.draletia.vvic.databinding.ShopCartProductBinding;
import com.draletia.vvic.databinding.GoodsInvalidBinding;
import com.draletia.vvic.databinding.DividerTitleBinding;
import com.draletia.vvic.databinding.ProductBaseViewBinding;
import com.draletia.vvic.databinding.GoodsCardBinding3;
import com.draletia.vvic.databinding.GoodsCardBinding4;
import com.draletia.vvic.databinding.GoodsCardBinding5;
import com.draletia.vvic.databinding.SingleTextBinding3;
import com.draletia.vvic.databinding.ClearableIconBinding;
import com.draletia.vvic.databinding.ItemStallHomeLinearLayoutBinding;
import com.draletia.vvic.databinding.ItemStallHomeLinearLayoutBindingImpl;
import com.draletia.vvic.databinding.SingleTextBinding4;
import com.draletia.vvic.databinding.TitleNewBinding;
import com.draletia.vvic.databinding.StrengthNewestItemBinding;
import com.draletia.vvic.databinding.StandardProductItemBinding;
import com.draletia.vvic.databinding.ShopGoodsIdBinding;
import com.draletia.vvic.databinding.ItemVvicOrderDetailSameLayoutBinding;
import com.draletia.vvic.databinding.ItemVvicOrderDetailSameLayoutBindingImpl;
import com.draletia.vvic.databinding.OrderItemBinding2;
import com.draletia.vvic.databinding.PropertyItemBinding;
import com.draletia.vvic.databinding.SkuSameGoodsBinding;
import com.draletia.vvic.databinding.AddressDeliveryBinding;
import com.draletia.vvic.databinding.LayoutLookingSameNewTabBinding;
import com.draletia.vvic.databinding.LayoutShopInfoBinding;
import com.draletia.vvic.databinding.ShopCreditBinding;
import com.draletia.vvic.databinding.LoginTipsLayoutBinding;
import com.draletia.vvic.databinding.LoginBinding;
import com.draletia.vvic.databinding.LookingSameNewGoodsItemBinding;
import com.draletia.vvic.databinding.ProductCardBinding4;
import com.draletia.vvic.databinding.NewChoosePaymentTypeDialogLayoutBinding;
import com.draletia.vvic.databinding.NewChoosePaymentTypeDialogLayoutBindingImpl;
import com.draletia.vvic.databinding.ItemProductCardBinding;
import com.draletia.vvic.databinding.ShopCartHeaderViewBinding;
import com.draletia.vvic.databinding.OperationBannerBinding;
import com.draletia.vvic.databinding.ShopCartInvalidLayoutBinding;
import com.draletia.vvic.databinding.ProductListBinding;
import com.draletia.vvic.databinding.ShopCartItemLayoutBinding;
import com.draletia.vvic.databinding.ShopCartItemLayoutBindingImpl;
import com.draletia.vvic.databinding.ShopCartSelectAttrsDialogLayoutBinding;
import com.draletia.vvic.databinding.CartSkuBinding;
import com.draletia.vvic.databinding.VisitorRightsBinding;
import com.draletia.vvic.databinding.HkzStateBinding;
import com.draletia.vvic.databinding.ShopSaleChartBinding;
import com.draletia.vvic.databinding.ShopMainCateDistributeViewBinding;
import com.draletia.vvic.databinding.ShopMainUploadChannelViewBinding;
import com.draletia.vvic.databinding.ShopCenterBinding;
import com.draletia.vvic.databinding.ShopMainUploadDynamicsBinding;
import com.draletia.vvic.databinding.NewItemBinding;
import com.draletia.vvic.databinding.ShopMainUploadNewUpBinding;
import com.draletia.vvic.databinding.NewUpRollBinding;
import com.draletia.vvic.databinding.ShopVerifyAccountManageWarehousingDetailRvItemBinding;
import com.draletia.vvic.databinding.ShopVerifyAccountManageWarehousingDetailRvItemBindingImpl;
import com.draletia.vvic.databinding.PriceFilterBinding2;
import com.draletia.vvic.databinding.StallHomeFilterLayoutBinding;
import com.draletia.vvic.databinding.SizeChartFilterBinding;
import com.draletia.vvic.databinding.StallInfoFailureFragmentBinding;
import com.draletia.vvic.databinding.ResultInfoBinding;
import com.draletia.vvic.databinding.StandardDetailCommentLayoutBinding;
import com.draletia.vvic.databinding.StandardDetailCommentLayoutBindingImpl;
import com.draletia.vvic.databinding.StandardDetailEvaluateLayoutBinding;
import com.draletia.vvic.databinding.EvaluationListBinding;
import com.draletia.vvic.databinding.GoodsMediaBinding2;
import com.draletia.vvic.databinding.ProductDetailIndicatorBinding;
import com.draletia.vvic.databinding.StandardDetailOtherInfoLayoutBinding;
import com.draletia.vvic.databinding.StandardDetailOtherInfoLayoutBindingImpl;
import com.draletia.vvic.databinding.StandardDetailPccEnterInfoLayoutBinding;
import com.draletia.vvic.databinding.StandardDetailPerformanceLayoutBinding;
import com.draletia.vvic.databinding.PerformanceBinding;
import com.draletia.vvic.databinding.StandardDetailPickupGuideLayoutBinding;
import com.draletia.vvic.databinding.ShopStatisticsBinding;
import com.draletia.vvic.databinding.StandardDetailShopInfoLayoutBinding;
import com.draletia.vvic.databinding.ShopDetailBinding;
import com.draletia.vvic.databinding.StarBarViewBinding;
import com.draletia.vvic.databinding.StarBarViewBindingImpl;
import com.draletia.vvic.databinding.FilterPanelBinding;
import com.draletia.vvic.databinding.TencentImNoticeBinding;
import com.draletia.vvic.databinding.NoticeBinding;
import com.draletia.vvic.databinding.TencentImPreInvoicePopBinding;
import com.draletia.vvic.databinding.ApplyRecordBinding;
import com.draletia.vvic.databinding.OrderItemCardBinding;
import com.draletia.vvic.databinding.TencentImPreProductPopBinding;
import com.draletia.vvic.databinding.GoodsItemInfoBinding;
import com.draletia.vvic.databinding.ViewAnchorTabBarBinding;
import com.draletia.vvic.databinding.SingleTextBinding5;
import com.draletia.vvic.databinding.LoginHeaderBinding;
import com.draletia.vvic.databinding.ViewNewUserBibleLayoutBinding;
import com.draletia.vvic.databinding.ViewNewUserBibleLayoutBindingImpl;
import com.draletia.vvic.databinding.ViewOrderInfoFooterLayoutBinding;
import com.draletia.vvic.databinding.ViewOrderInfoHeaderLayoutBinding;
import com.draletia.vvic.databinding.ExpressSettingsBinding;
import com.draletia.vvic.databinding.ViewShopCenterAnchorTabBarBinding;
import com.draletia.vvic.databinding.TabContainerBinding;
import com.draletia.vvic.databinding.CreditScoreBinding;
import com.draletia.vvic.databinding.ViewSpRiskWarnLayoutBinding;
import com.draletia.vvic.databinding.WarnTagBinding;
import com.draletia.vvic.databinding.ViewStallExpressFootBinding;
import com.draletia.vvic.databinding.InvalidCartBinding;
import com.draletia.vvic.databinding.ViewStallExpressHeadBinding;
import com.draletia.vvic.databinding.ViewStallExpressHeadBindingImpl;
import com.draletia.vvic.databinding.ShopGoodsItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Numbers each layout this mapper can bind with a private int id. The ids run without gaps from 1
 * to 347, so the count of constants and the highest id are the same number. Because the constants
 * are private, renumbering one affects only this class. Each value must stay unique, since the int
 * alone is what tells two layouts apart.
 *
 * Data binding mapper for this module's layouts. The static table below gives each known layout
 * resource a small index of its own, running from 1 to 347 with no gaps and no repeats. The index,
 * not the resource ID, is the value a lookup in this table yields.
 *
 * Mapper class that turns a layout tag into the matching generated binding.
 *
 * Maps an integer layout id plus the root view's tag to the binding class for that layout. The ids
 * handled here run from 51 to 100, and each id is tied to exactly one layout name and one binding
 * class.
 *
 * Maps a layout id and the tag found on that layout's root view to the binding class built for it.
 * Each supported id pairs with exactly one expected tag and one binding class. Those three must be
 * changed together, or a view from one layout reaches the binding of another.
 *
 * Maps a layout id and the tag found on the view's root to the binding class for that layout. Each
 * id resolves to exactly one class, and the class name need not echo the layout name, so the
 * pairing in each case below is the only record of it.
 *
 * Maps layout ids to binding classes. In the range handled here, each id has exactly one tag
 * string and one binding class, and no two ids share a class. Adding or renaming a layout means
 * changing the id, the tag literal and the constructed class together. Otherwise a view inflated
 * from that layout hits the throw below.
 *
 * Maps a numeric layout id and the tag on the inflated root view to the concrete ViewDataBinding
 * for that layout. The id chooses the binding class and the tag must confirm it, so a view
 * inflated from a different layout cannot be bound with the wrong generated class.
 *
 * Holds a layout constant and two lookup tables: one from layout tags to layout resource ids,
 * and one from binding ids to bindable property names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ID_1 = 1;

    private static final int LAYOUT_ID_6 = 6;

    private static final int LAYOUT_ID_2 = 2;

    private static final int LAYOUT_ID_3 = 3;

    private static final int LAYOUT_ID_4 = 4;

    private static final int LAYOUT_ID_5 = 5;

    private static final int LAYOUT_ID_7 = 7;

    private static final int LAYOUT_ACCOUNTFRAGMENT = 8;

    private static final int LAYOUT_ACCOUNTOPERATIONBUTTON = 9;

    private static final int LAYOUT_ACTIVITYACCOUNTANDSAFE = 10;

    private static final int LAYOUT_ACTIVITYBANK = 11;

    private static final int LAYOUT_ACTIVITYCOLLECTION = 12;

    private static final int LAYOUT_ACTIVITYCOUPON = 13;

    private static final int LAYOUT_ACTIVITYCUSTOMERSERVICEHOME = 14;

    private static final int LAYOUT_ACTIVITYEXCHANGEPHONE = 15;

    private static final int LAYOUT_ACTIVITYFOOTPRINT = 16;

    private static final int LAYOUT_ACTIVITYMAIN = 17;

    private static final int LAYOUT_ACTIVITYNEWCOUPON = 18;

    private static final int LAYOUT_ACTIVITYPAYSUCCESS = 19;

    private static final int LAYOUT_ACTIVITYPERSONALDATA = 20;

    private static final int LAYOUT_ACTIVITYREGION = 21;

    private static final int LAYOUT_ACTIVITYSEARCHNEWSACTIVITY = 22;

    private static final int LAYOUT_ACTIVITYSETTINGS = 23;

    private static final int LAYOUT_ACTIVITYSPLASH = 24;

    private static final int LAYOUT_ACTIVITYTAGBACKGROUND = 25;

    private static final int LAYOUT_ACTIVITYTAGME = 26;

    private static final int LAYOUT_ACTIVITYTESTSPLASH = 27;

    private static final int LAYOUT_ALERTONERECYCLERVIEWDIALOG = 28;

    private static final int LAYOUT_ALERTTWORECYCLERVIEWDIALOG = 29;

    private static final int LAYOUT_AUTOFOLD = 30;

    private static final int LAYOUT_AUTOFOLDLAYOUT = 31;

    private static final int LAYOUT_BOTTOMSHEETDIALOGFRAGMENT = 32;

    private static final int LAYOUT_BRANDHOT = 33;

    private static final int LAYOUT_BRANDPRODUCTLIST = 34;

    private static final int LAYOUT_BRANDSTREET = 35;

    private static final int LAYOUT_BRANDSTREETEVENT = 36;

    private static final int LAYOUT_BRANDSTREETFILTERITEM = 37;

    private static final int LAYOUT_CATEGORYFRAGMENT = 38;

    private static final int LAYOUT_CATEGORYPRODUCTLISTFILTERACTIVITY = 39;

    private static final int LAYOUT_CATEGORYPRODUCTLISTFRAGMENT = 40;

    private static final int LAYOUT_CATEGORYTERTIARYLIST = 41;

    private static final int LAYOUT_CHATROOM = 42;

    private static final int LAYOUT_CHATROOMBOTTOMMESSAGEVIEW = 43;

    private static final int LAYOUT_CHATUPMESSAGEVIEW = 44;

    private static final int LAYOUT_CHECKOUTMUTLEADDRESSSELECTEDDIALOG = 45;

    private static final int LAYOUT_COLORSELECTVIEW = 46;

    private static final int LAYOUT_CONTEXTFRAGMENT = 47;

    private static final int LAYOUT_COUNTRYCODEDIALOG = 48;

    private static final int LAYOUT_DIALOGFRAGMENTWHEELVIEW = 49;

    private static final int LAYOUT_DIALOGOPPERATION = 50;

    private static final int LAYOUT_DIALOGOPPERATIONTWO = 51;

    private static final int LAYOUT_DIALOGPAYCHOOSE = 52;

    private static final int LAYOUT_DYNAMICAGENDA = 53;

    private static final int LAYOUT_EDITTEXT = 54;

    private static final int LAYOUT_EDITTEXTDELETEVIEW = 55;

    private static final int LAYOUT_FILTERACTIVITYAPPLICATION = 56;

    private static final int LAYOUT_HEADERCATEGORYCHILDITEM = 57;

    private static final int LAYOUT_HOMEFRAMENT = 58;

    private static final int LAYOUT_HOMESHOWCLOTHESDIALOGFRAGMENT = 59;

    private static final int LAYOUT_HOMETASK = 60;

    private static final int LAYOUT_IMAGEVIEWFILTERITEM = 61;

    private static final int LAYOUT_ITEMACCOUNTOPERATION = 62;

    private static final int LAYOUT_ITEMADDITEM = 63;

    private static final int LAYOUT_ITEMADDROLD = 64;

    private static final int LAYOUT_ITEMADDRON = 65;

    private static final int LAYOUT_ITEMBRANDDETAILSTITLE = 66;

    private static final int LAYOUT_ITEMBRANDLOGO = 67;

    private static final int LAYOUT_ITEMBRANDSTREETCATEGORY = 68;

    private static final int LAYOUT_ITEMBRANDSTREETFILTER = 69;

    private static final int LAYOUT_ITEMBRANDSTREETFILTERDATA = 70;

    private static final int LAYOUT_ITEMBRANDTAG = 71;

    private static final int LAYOUT_ITEMCATEGORYFRAGMENTSUBCONTENTSEE = 72;

    private static final int LAYOUT_ITEMCUSTOMERREMARK = 73;

    private static final int LAYOUT_ITEMCUSTOMERSERVICETITIEL = 74;

    private static final int LAYOUT_ITEMDELETESTYLE = 75;

    private static final int LAYOUT_ITEMDYNAMICSHOMEFRAGMENTGRIDBOTTOM = 76;

    private static final int LAYOUT_ITEMEXCHANGEPHONE = 77;

    private static final int LAYOUT_ITEMFILLININVOICE = 78;

    private static final int LAYOUT_ITEMFOOTPRINTFOOTER = 79;

    private static final int LAYOUT_ITEMFRAGMENTSPLASHINDEXB = 80;

    private static final int LAYOUT_ITEMHOMEDYNAMICSLOGO = 81;

    private static final int LAYOUT_ITEMHOMEDYNAMICSTITEL = 82;

    private static final int LAYOUT_ITEMHOMEPAYORDERSUCCESS = 83;

    private static final int LAYOUT_ITEMHOTBRANDCLOCK = 84;

    private static final int LAYOUT_ITEMHOTSTYLEDATA = 85;

    private static final int LAYOUT_ITEMHOTSTYLETITEL = 86;

    private static final int LAYOUT_ITEMITEMHOMEDYNAMICSSTYLE = 87;

    private static final int LAYOUT_ITEMJUMPCHATALERTATALOG = 88;

    private static final int LAYOUT_ITEMJUMPCHATKEFU = 89;

    private static final int LAYOUT_ITEMJUMPCHATLEARNKNOWLEDGE = 90;

    private static final int LAYOUT_ITEMJUMPCHATONLINESENDMESSAGE = 91;

    private static final int LAYOUT_ITEMJUMPCHATPOLITEREPLY = 92;

    private static final int LAYOUT_ITEMJUMPCHATRELATEDKEFUPHONE = 93;

    private static final int LAYOUT_ITEMJUMPCHATSERVICEEVALUATTE = 94;

    private static final int LAYOUT_ITEMLINEGATEWAYHORIZONTAL = 95;

    private static final int LAYOUT_ITEMMARKHEADER = 96;

    private static final int LAYOUT_ITEMMULTIPLEFOOTER = 97;

    private static final int LAYOUT_ITEMNOTSELECTEMPTY = 98;

    private static final int LAYOUT_ITEMONLINECUSTOMERSERVICE = 99;

    private static final int LAYOUT_ITEMONLINESENDMESSAGEIMAGE = 100;

    private static final int LAYOUT_ITEMONLINESENDMESSAGELEFTEXT = 101;

    private static final int LAYOUT_ITEMPAYMENTAMOUNTTIPS = 102;

    private static final int LAYOUT_ITEMPAYORDERCREATER = 103;

    private static final int LAYOUT_ITEMPAYWAY = 104;

    private static final int LAYOUT_ITEMPLATFORMINFORMATIONCENTER = 105;

    private static final int LAYOUT_ITEMPOSTAGETEMPLATEDETAIL = 106;

    private static final int LAYOUT_ITEMPRODUCTSCROLLLAYOUT = 107;

    private static final int LAYOUT_ITEMPURCHASEPRODUCTLIST = 108;

    private static final int LAYOUT_ITEMPURCHASEPRODUCTLISTRFTTER = 109;

    private static final int LAYOUT_ITEMPURCHASEPRODUCTLISTSCROLLLAYOUT = 110;

    private static final int LAYOUT_ITEMPURCHASEPRODUCTLISTVIEWPAGER = 111;

    private static final int LAYOUT_ITEMPURCHASEPRODUCTSKU = 112;

    private static final int LAYOUT_ITEMPURCHASEPRODUCTVIEWPAGERHEADER = 113;

    private static final int LAYOUT_ITEMREGION = 114;

    private static final int LAYOUT_ITEMRELATEDSERVICEPHONEITEM = 115;

    private static final int LAYOUT_ITEMRELATEDSERVICEPHONESETAREA = 116;

    private static final int LAYOUT_ITEMRELATEDSERVICEPHONESETAREAGROUP = 117;

    private static final int LAYOUT_ITEMRELATEDSERVICEPHONETITLE = 118;

    private static final int LAYOUT_ITEMRELATEDTOPIC = 119;

    private static final int LAYOUT_ITEMSERVICEMANLIST = 120;

    private static final int LAYOUT_ITEMSHARE = 121;

    private static final int LAYOUT_ITEMSHOPPINGCARTFOOT = 122;

    private static final int LAYOUT_ITEMSHOPPINGCARTVERSION = 123;

    private static final int LAYOUT_ITEMSIZEHEADER = 124;

    private static final int LAYOUT_ITEMSIZELIST = 125;

    private static final int LAYOUT_ITEMSIZESIMILARITY = 126;

    private static final int LAYOUT_ITEMSPLASHINDEXB = 127;

    private static final int LAYOUT_ITEMSPLASHINDEXC = 128;

    private static final int LAYOUT_ITEMSTYLETITLE = 129;

    private static final int LAYOUT_ITEMTAG = 130;

    private static final int LAYOUT_ITEMTAGHEADER = 131;

    private static final int LAYOUT_ITEMVIPSTYLECURRENCY = 132;

    private static final int LAYOUT_ITEMWITHDRAW = 133;

    private static final int LAYOUT_ITEMZFBLOGO = 134;

    private static final int LAYOUT_JIGUANGINNERMESSAGE = 135;

    private static final int LAYOUT_LAYOUTAD = 136;

    private static final int LAYOUT_LAYOUTADVERT = 137;

    private static final int LAYOUT_LAYOUTBRAND = 138;

    private static final int LAYOUT_LAYOUTCOUNTDOWN = 139;

    private static final int LAYOUT_LAYOUTDATETIMEPICKER = 140;

    private static final int LAYOUT_LAYOUTDEBUG = 141;

    private static final int LAYOUT_LAYOUTFOOTNOSEE = 142;

    private static final int LAYOUT_LAYOUTMINEMULTITYPEITEM = 143;

    private static final int LAYOUT_LAYOUTNOTDATA = 144;

    private static final int LAYOUT_LAYOUTPAYAPPLICATIONHAVE = 145;

    private static final int LAYOUT_LAYOUTPAYAPPLICATIONNONE = 146;

    private static final int LAYOUT_LAYOUTPAYAPPLICATIONTYPE = 147;

    private static final int LAYOUT_LAYOUTPICKER = 148;

    private static final int LAYOUT_LAYOUTPRODUCTDETAILSCUSTOMIZEBOTTOM = 149;

    private static final int LAYOUT_LAYOUTPRODUCTDETAILSITEMHEADER = 150;

    private static final int LAYOUT_LAYOUTPRODUCTSAMPLE1 = 151;

    private static final int LAYOUT_LAYOUTPRODUCTSAMPLE2 = 152;

    private static final int LAYOUT_LAYOUTPRODUCTSAMPLE3 = 153;

    private static final int LAYOUT_LAYOUTPRODUCTSKU = 154;

    private static final int LAYOUT_LAYOUTPULLDROPDOWN = 155;

    private static final int LAYOUT_LAYOUTSPLASHINDEXA = 156;

    private static final int LAYOUT_LAYOUTSTATE = 157;

    private static final int LAYOUT_LAYOUTWITHDRAWSVERSION = 158;

    private static final int LAYOUT_LAYOUTWITHDRAWSVIP = 159;

    private static final int LAYOUT_LOGINBURSTSMS = 160;

    private static final int LAYOUT_LOGINBUTTON = 161;

    private static final int LAYOUT_LOGINEDITTEXT = 162;

    private static final int LAYOUT_LOGINONEKEYLOGON = 163;

    private static final int LAYOUT_LOGINPASSWORD = 164;

    private static final int LAYOUT_MAINCATEGORYFRAGMENT = 165;

    private static final int LAYOUT_MAINMARKFRAGMENT = 166;

    private static final int LAYOUT_MAINWARDROBEFRAGMENT = 167;

    private static final int LAYOUT_MESSAGECENTERACTIVITY = 168;

    private static final int LAYOUT_MESSAGECENTERMAN = 169;

    private static final int LAYOUT_MYCLOSET = 170;

    private static final int LAYOUT_NODISPUTEFRAGMENT = 171;

    private static final int LAYOUT_ORDERCLOSET = 172;

    private static final int LAYOUT_PAIDFOOTPRINTFRAGMENT = 173;

    private static final int LAYOUT_PAYABLEFOOTPRINTFRAGMENT = 174;

    private static final int LAYOUT_PLATFORMACTIVITY = 175;

    private static final int LAYOUT_PRODUCTAUCTIONACTIVITY = 176;

    private static final int LAYOUT_PRODUCTDETAILSRECYCLERVIEWHEADER = 177;

    private static final int LAYOUT_PROHABITPAYFRAGMENT = 178;

    private static final int LAYOUT_PROOFOFPAYMENT = 179;

    private static final int LAYOUT_RECALLACTIVITY = 180;

    private static final int LAYOUT_RECYCLERVIEWCATEGORYPRODUCT = 181;

    private static final int LAYOUT_REGIONFRAGMENT = 182;

    private static final int LAYOUT_REQUESTBUSINESSCERTIFICATION = 183;

    private static final int LAYOUT_RETURNPROCESSINGFRAGMENT = 184;

    private static final int LAYOUT_SCVERSION = 185;

    private static final int LAYOUT_SEARCHBRANDFRAGMENT = 186;

    private static final int LAYOUT_SPLASHFRAGMENT = 187;

    private static final int LAYOUT_SUMMARYFRAGMENT = 188;

    private static final int LAYOUT_VIEWPAGERANDTABLAYOUT = 189;

    private static final int LAYOUT_VOICEANDMESSAGE = 190;

    private static final int LAYOUT_SEARCHAPPLICATION = 191;

    private static final int LAYOUT_SEARCHAPPLICATIONWEBVIEWFRAGMENT = 192;

    private static final int LAYOUT_SEARCHAPPLICATIONWEBVIEWINTERCEPT = 193;

    private static final int LAYOUT_SEARCHAPPLICATIONWEBVIEWINTERCEPTEDFRAGMENT = 194;

    private static final int LAYOUT_SEARCHFRAGMENTPRESENTER = 195;

    private static final int LAYOUT_SEARCHHOMEFRAGMENT = 196;

    private static final int LAYOUT_SEARCHIMAGEFULLAVTIVITY = 197;

    private static final int LAYOUT_SEARCHLISTINGFRAGMENT = 198;

    private static final int LAYOUT_SEARCHMODELTYPEWHOLEMATCHFRAGMENT = 199;

    private static final int LAYOUT_SEARCHSIMIALRCESALEPRICES = 200;

    private static final int LAYOUT_SEARCHSIMILARITYFRAGMENT = 201;

    private static final int LAYOUT_ACTIVITYALG = 202;

    private static final int LAYOUT_ACTIVITYDEBUG = 203;

    private static final int LAYOUT_ALERTDIALOG = 204;

    private static final int LAYOUT_ANCHORBROADCAST = 205;

    private static final int LAYOUT_BLACKISTDIALOG = 206;

    private static final int LAYOUT_CHATGIFT = 207;

    private static final int LAYOUT_CHATGIFTTOP = 208;

    private static final int LAYOUT_CHATITEM = 209;

    private static final int LAYOUT_CHOOSEQUESTION = 210;

    private static final int LAYOUT_GIFTFRAGMENT = 211;

    private static final int LAYOUT_GRABSENDVIEW = 212;

    private static final int LAYOUT_ITEMGIFTLEANERDATA = 213;

    private static final int LAYOUT_ITEMQUESTION = 214;

    private static final int LAYOUT_LAYOUTADVERTSHOMEPAGE = 215;

    private static final int LAYOUT_LAYOUTALG = 216;

    private static final int LAYOUT_LAYOUTANIMATEDGIFT = 217;

    private static final int LAYOUT_LAYOUTCHATROOM = 218;

    private static final int LAYOUT_LAYOUTCONNECTION = 219;

    private static final int LAYOUT_LAYOUTDISPUTEORDERDETAILSLEADER = 220;

    private static final int LAYOUT_LAYOUTGIFTLEANER = 221;

    private static final int LAYOUT_LAYOUTLOCALVIDEOPREVIEW = 222;

    private static final int LAYOUT_LAYOUTMAGICIANGAMES = 223;

    private static final int LAYOUT_LAYOUTMODIFYITEMAMOUNT = 224;

    private static final int LAYOUT_LAYOUTMODIFYSIZEITEM = 225;

    private static final int LAYOUT_LAYOUTMODIFYSIZELISTHEADER = 226;

    private static final int LAYOUT_LAYOUTMODIFYSIZELISTSIZE = 227;

    private static final int LAYOUT_LAYOUTMODIFYSIZELISTTITLE = 228;

    private static final int LAYOUT_LAYOUTMODIFYSIZESIZE = 229;

    private static final int LAYOUT_LAYOUTMODIFYVIEWPAGER = 230;

    private static final int LAYOUT_LAYOUTPURCHASEPRODUCTSKU = 231;

    private static final int LAYOUT_LAYOUTPURCHASEPRODUCTVIEWPAGERHEADER = 232;

    private static final int LAYOUT_LAYOUTREMOTEVIDEO = 233;

    private static final int LAYOUT_LAYOUTREMOTEVIDEOMIRRORVIEW = 234;

    private static final int LAYOUT_LAYOUTREMOTEVIDEOPREVIEW = 235;

    private static final int LAYOUT_LAYOUTROOMCHAT = 236;

    private static final int LAYOUT_MICROPHONE = 237;

    private static final int LAYOUT_PARAMETERITEM = 238;

    private static final int LAYOUT_PRODUCTDETAILSBOTTOMNAVIGATION = 239;

    private static final int LAYOUT_PRODUCTDETAILSNAVIGATIONBAR = 240;

    private static final int LAYOUT_QUALITYERROR = 241;

    private static final int LAYOUT_RELEASEALG = 242;

    private static final int LAYOUT_STATEVIEW = 243;

    private static final int LAYOUT_STATEVIEWLESSLYGIFT = 244;

    private static final int LAYOUT_SUBMITINVENTORYINPUT = 245;

    private static final int LAYOUT_TABBARFRAGMENT = 246;

    private static final int LAYOUT_LOGISTICSEVALUTATION = 247;

    private static final int LAYOUT_STORENODATA = 248;

    private static final int LAYOUT_ITEMCOUPONDATA = 249;

    private static final int LAYOUT_UISELLECTORDIALOG = 250;

    private static final int LAYOUT_ABOUTMETOLBSSUBMITCAPITALDATA = 251;

    private static final int LAYOUT_ACTIVITYCAPITALDATA = 252;

    private static final int LAYOUT_ERROECELLCOLLECT = 253;

    private static final int LAYOUT_ACTIVITYSEARCHOFFLINE = 254;

    private static final int LAYOUT_ITEMCATEGORYLIST = 255;

    private static final int LAYOUT_ITEMLINKAGECATEGORY = 256;

    private static final int LAYOUT_ITEMLINKAGERECOMMEND = 257;

    private static final int LAYOUT_ITEMROWCOLUMNREFRESH = 258;

    private static final int LAYOUT_ITEMSCREENDISC = 259;

    private static final int LAYOUT_ITEMSCREENDISCCHILD = 260;

    private static final int LAYOUT_ITEMSCREENTAG = 261;

    private static final int LAYOUT_ITEMSEARCHLABELAVCTIVITY = 262;

    private static final int LAYOUT_ITEMSEARCHLABELAVCTIVITYBOTTOM = 263;

    private static final int LAYOUT_ITEMSEARCHLABELAVCTIVITYTOP = 264;

    private static final int LAYOUT_LAYOUTSEARCHOFFLINE = 265;

    private static final int LAYOUT_SLIDERRES = 266;

    private static final int LAYOUT_PRODUCTLISTITEM = 267;

    private static final int LAYOUT_PRODUCTLISTTHREELINE = 268;

    private static final int LAYOUT_SCREENLAYOUT = 269;

    private static final int LAYOUT_SCREENSTYLTYPE = 270;

    private static final int LAYOUT_STYLECOLOR = 271;

    private static final int LAYOUT_CLOTHESITEM = 272;

    private static final int LAYOUT_DISPATCHINGFRAGMENT = 273;

    private static final int LAYOUT_EXTENSION = 274;

    private static final int LAYOUT_FRAGMENTSUPPLYAGENCY = 275;

    private static final int LAYOUT_ITEMLABELSORT = 276;

    private static final int LAYOUT_ITEMPRODUCTSIMILARINFOTITLE = 277;

    private static final int LAYOUT_LAYOUTSELECTIONUPOPEN = 278;

    private static final int LAYOUT_MARKPRODUCT = 279;

    private static final int LAYOUT_MARKPRODUCTITEM = 280;

    private static final int LAYOUT_MARKPRODUCTITEMNODATA = 281;

    private static final int LAYOUT_MARKFRAGMENT = 282;

    private static final int LAYOUT_MARKHEADFRAGMENT = 283;

    private static final int LAYOUT_PRODUCTSIMILARINFO = 284;

    private static final int LAYOUT_SCREENBRAND = 285;

    private static final int LAYOUT_SCREENCYLINDER = 286;

    private static final int LAYOUT_SCREENCYLINDERITEM = 287;

    private static final int LAYOUT_SUPPLYFRAGTOTHETOP = 288;

    private static final int LAYOUT_ITEMFACESIMILARITY = 289;

    private static final int LAYOUT_LAYOUTFACEINPUT = 290;

    private static final int LAYOUT_LAYOUTFACEMANRECCOMMANDPRESET = 291;

    private static final int LAYOUT_LAYOUTFACEMAN = 292;

    private static final int LAYOUT_LAYOUTFACEMANPURCHASECAR = 293;

    private static final int LAYOUT_LAYOUTFACEMANRECOMMAND = 294;

    private static final int LAYOUT_LAYOUTMYBARGAIN = 295;

    private static final int LAYOUT_FLAGITEM = 296;

    private static final int LAYOUT_VIEWADDRESSKEY = 297;

    private static final int LAYOUT_ACTIVITYHELPHOME = 298;

    private static final int LAYOUT_ITEMPREFERENTIALLIST = 299;

    private static final int LAYOUT_ITEMPRODUCTPROCLAMATIONSUBSCRIBE = 300;

    private static final int LAYOUT_ITEMCONTRACTINSTRUCTION = 301;

    private static final int LAYOUT_ITEMTRAFFIC = 302;

    private static final int LAYOUT_LAYOUTCATEGORYMATERIALCENTER = 303;

    private static final int LAYOUT_LAYOUTCATEGORYTWOLEVELAREA = 304;

    private static final int LAYOUT_LAYOUTCUBICAL = 305;

    private static final int LAYOUT_LAYOUTFLOWPROCESS = 306;

    private static final int LAYOUT_LAYOUTSMCONTRACT = 307;

    private static final int LAYOUT_LAYOUTPRODUCTLIST2 = 308;

    private static final int LAYOUT_LAYOUTPRODUCTDETAILSUPPLYTITLE = 309;

    private static final int LAYOUT_ITEMPURCHSETABMINEHEADER = 310;

    private static final int LAYOUT_ACTIVITYMAIN2 = 311;

    private static final int LAYOUT_ITEMCATEGORYHOMELIST = 312;

    private static final int LAYOUT_LAYOUTRECOMMENDLIST = 313;

    private static final int LAYOUT_LAYOUTRECOMMENDPOPUPWINDOW = 314;

    private static final int LAYOUT_FRAGMENTFRAGMENTPAYSHOWBAR = 315;

    private static final int LAYOUT_FRAGMENTFRAGMENTPAYSHOWMORE = 316;

    private static final int LAYOUT_LAYOUTFRAGMENTPAYSHOWEXPRESSREGION = 317;

    private static final int LAYOUT_FRAGMENTPAYSHOWPRODUCTLIST = 318;

    private static final int LAYOUT_LAYOUTAVCHATWINDOWSHORTVIEW = 319;

    private static final int LAYOUT_LAYOUTIMAGEVIEW = 320;

    private static final int LAYOUT_ITEMBARGAININVENTORYOUT = 321;

    private static final int LAYOUT_LAYOUTOUTBOUNDSERVICES = 322;

    private static final int LAYOUT_ITEMFACEPRODUCTCART = 323;

    private static final int LAYOUT_LAYOUTFACEPRODUCTCART = 324;

    private static final int LAYOUT_ITEMSCREENBRAND = 325;

    private static final int LAYOUT_LAYOUTLOCALVIDEOPREVIEWLESSLYGIFT = 326;

    private static final int LAYOUT_LAYOUTREGETCOUNTVIEW = 327;

    private static final int LAYOUT_LAYOUTSMCONTRACTDETAILS = 328;

    private static final int LAYOUT_LOGISTICSDETAILS = 329;

    private static final int LAYOUT_ITEMRECOMMENDLIST = 330;

    private static final int LAYOUT_ITEMRECOMMENDLISTBOTTOM = 331;

    private static final int LAYOUT_ITEMRECOMMENDTAB = 332;

    private static final int LAYOUT_ITEMRECOMMENDFILTER = 333;

    private static final int LAYOUT_LAYOUTMARGINTOPPINCIPLE = 334;

    private static final int LAYOUT_ITEMBARGAININCLOTHING = 335;

    private static final int LAYOUT_ITEMBRANDSEARCHRESULT = 336;

    private static final int LAYOUT_ITEMFILTEREDLABEL = 337;

    private static final int LAYOUT_LAYOUTBRANDSEARCHRESULTFILTERS = 338;

    private static final int LAYOUT_LAYOUTFILTEREDLABELS = 339;

    private static final int LAYOUT_ID_340 = 340;

    private static final int LAYOUT_ID_341 = 341;

    private static final int LAYOUT_ID_342 = 342;

    private static final int LAYOUT_ID_343 = 343;

    private static final int LAYOUT_ID_344 = 344;

    private static final int LAYOUT_ID_345 = 345;

    private static final int LAYOUT_ID_346 = 346;

    private static final int LAYOUT_ID_347 = 347;

    /**
     * The initial capacity of 347 equals the number of ids above, so one entry per id fits without
     * the array growing. The capacity is only a hint: SparseIntArray grows past it if more entries
     * are put. When ids are added, raising it to the new count keeps that property. The array is
     * static and final, so it is built once when the class is initialised and is shared by every
     * instance of the mapper.
     *
     * Maps layout resource IDs to this mapper's internal layout indices.
     * Maps layout resource ids to the internal ids used by the switch blocks, starting at 1; the
     * initial capacity of 347 matches the highest internal id handled here.
     */
    private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(347);

  static {
    // Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder treats any value that is not greater than 0 as "not a layout of this module".
    // Giving a real layout the id 0 would make it indistinguishable from an unknown one.
    LAYOUT_ID_MAP.put(R.layout.activity_after_sales_apply_return, 1);
    // Each put pairs one generated resource id with one internal id; a second put with the same
    // resource id would overwrite the first, and two resource ids sharing one internal id would
    // send both layouts into the same case arm.
    LAYOUT_ID_MAP.put(R.layout.activity_after_sales_order_manage, 2);
    LAYOUT_ID_MAP.put(R.layout.activity_after_sales_order_search, 3);
    LAYOUT_ID_MAP.put(R.layout.activity_alipay_mini_program_callback, 4);
    LAYOUT_ID_MAP.put(R.layout.activity_apply_for_after_sales, 5);
    LAYOUT_ID_MAP.put(R.layout.activity_apply_for_after_sales_result, 6);
    LAYOUT_ID_MAP.put(R.layout.activity_apply_for_after_sales_shipping, 7);
    LAYOUT_ID_MAP.put(R.layout.activity_awake_screen_ad_layout, 8);
    LAYOUT_ID_MAP.put(R.layout.activity_cancel_order, 9);
    LAYOUT_ID_MAP.put(R.layout.activity_cancel_order_result, 10);
    LAYOUT_ID_MAP.put(R.layout.activity_change_order_new, 11);
    LAYOUT_ID_MAP.put(R.layout.activity_child_clothes, 12);
    LAYOUT_ID_MAP.put(R.layout.activity_collection, 13);
    LAYOUT_ID_MAP.put(R.layout.activity_coupon_center, 14);
    LAYOUT_ID_MAP.put(R.layout.activity_debut_style_topic, 15);
    LAYOUT_ID_MAP.put(R.layout.activity_focus_stall, 16);
    LAYOUT_ID_MAP.put(R.layout.activity_global_cart, 17);
    LAYOUT_ID_MAP.put(R.layout.activity_global_currency, 18);
    LAYOUT_ID_MAP.put(R.layout.activity_global_favorites, 19);
    LAYOUT_ID_MAP.put(R.layout.activity_global_favorites_search, 20);
    LAYOUT_ID_MAP.put(R.layout.activity_global_image_search_result, 21);
    LAYOUT_ID_MAP.put(R.layout.activity_global_language, 22);
    LAYOUT_ID_MAP.put(R.layout.activity_global_main, 23);
    LAYOUT_ID_MAP.put(R.layout.activity_global_product_detail, 24);
    LAYOUT_ID_MAP.put(R.layout.activity_global_search_input, 25);
    LAYOUT_ID_MAP.put(R.layout.activity_global_search_p_result, 26);
    LAYOUT_ID_MAP.put(R.layout.activity_global_sign_info, 27);
    LAYOUT_ID_MAP.put(R.layout.activity_gy_upload_result, 28);
    LAYOUT_ID_MAP.put(R.layout.activity_image_crop, 29);
    LAYOUT_ID_MAP.put(R.layout.activity_img_search_result_new, 30);
    LAYOUT_ID_MAP.put(R.layout.activity_launch_advertise, 31);
    LAYOUT_ID_MAP.put(R.layout.activity_looking_same_new, 32);
    LAYOUT_ID_MAP.put(R.layout.activity_main, 33);
    LAYOUT_ID_MAP.put(R.layout.activity_my_order, 34);
    LAYOUT_ID_MAP.put(R.layout.activity_my_order_scan_label, 35);
    LAYOUT_ID_MAP.put(R.layout.activity_myorder_daifa_details, 36);
    LAYOUT_ID_MAP.put(R.layout.activity_new_function, 37);
    LAYOUT_ID_MAP.put(R.layout.activity_newest_big_card, 38);
    LAYOUT_ID_MAP.put(R.layout.activity_product_detail_common, 39);
    LAYOUT_ID_MAP.put(R.layout.activity_product_detail_container, 40);
    LAYOUT_ID_MAP.put(R.layout.activity_product_ranking_v2, 41);
    LAYOUT_ID_MAP.put(R.layout.activity_product_search_result, 42);
    LAYOUT_ID_MAP.put(R.layout.activity_product_take_down, 43);
    LAYOUT_ID_MAP.put(R.layout.activity_return_fail_reason_edit, 44);
    LAYOUT_ID_MAP.put(R.layout.activity_return_record, 45);
    LAYOUT_ID_MAP.put(R.layout.activity_return_request, 46);
    LAYOUT_ID_MAP.put(R.layout.activity_saas_bill_record, 47);
    LAYOUT_ID_MAP.put(R.layout.activity_search_topic_direct, 48);
    LAYOUT_ID_MAP.put(R.layout.activity_set_same_order, 49);
    // Id 50 is the last one in the first block: (50 - 1) / 50 = 0, so this layout is still handled
    // by createBinding.
    LAYOUT_ID_MAP.put(R.layout.activity_shop_certification_show, 50);
    // Id 51 opens the second block: (51 - 1) / 50 = 1, so from here on the layouts are handled by
    // createLayoutBinding.
    LAYOUT_ID_MAP.put(R.layout.activity_shop_client_detail_by_all, 51);
    LAYOUT_ID_MAP.put(R.layout.activity_shop_clients_manage, 52);
    LAYOUT_ID_MAP.put(R.layout.activity_small_orders_channel, 53);
    LAYOUT_ID_MAP.put(R.layout.activity_special_offer_channel, 54);
    LAYOUT_ID_MAP.put(R.layout.activity_ssoproduct_choose, 55);
    LAYOUT_ID_MAP.put(R.layout.activity_stall_home_new, 56);
    LAYOUT_ID_MAP.put(R.layout.activity_stall_info, 57);
    LAYOUT_ID_MAP.put(R.layout.activity_stall_move_info, 58);
    LAYOUT_ID_MAP.put(R.layout.activity_stall_move_list, 59);
    LAYOUT_ID_MAP.put(R.layout.activity_stall_vip_detail, 60);
    LAYOUT_ID_MAP.put(R.layout.activity_strength_newest, 61);
    LAYOUT_ID_MAP.put(R.layout.activity_strength_quality_en, 62);
    LAYOUT_ID_MAP.put(R.layout.activity_tencent_im_chat, 63);
    LAYOUT_ID_MAP.put(R.layout.activity_tencent_im_session, 64);
    LAYOUT_ID_MAP.put(R.layout.after_sales_management_shop_send_item_layout, 65);
    LAYOUT_ID_MAP.put(R.layout.base_product_item_view_layout, 66);
    LAYOUT_ID_MAP.put(R.layout.collection_item, 67);
    LAYOUT_ID_MAP.put(R.layout.collection_item_side, 68);
    LAYOUT_ID_MAP.put(R.layout.collection_similar_ad_item, 69);
    LAYOUT_ID_MAP.put(R.layout.comment_order_info_layout, 70);
    LAYOUT_ID_MAP.put(R.layout.dailog_upload_share_bulk_layout, 71);
    LAYOUT_ID_MAP.put(R.layout.detail_recommend_item, 72);
    LAYOUT_ID_MAP.put(R.layout.detail_upload_share_dialog_layout, 73);
    LAYOUT_ID_MAP.put(R.layout.dialog_bulk_upload_app_tips_layout, 74);
    LAYOUT_ID_MAP.put(R.layout.dialog_bulk_upload_check_layout, 75);
    LAYOUT_ID_MAP.put(R.layout.dialog_bulk_upload_select_layout, 76);
    LAYOUT_ID_MAP.put(R.layout.dialog_c_m_indicator_descriptor, 77);
    LAYOUT_ID_MAP.put(R.layout.dialog_c_m_return_indicator_description, 78);
    LAYOUT_ID_MAP.put(R.layout.dialog_c_m_return_rate_definition, 79);
    LAYOUT_ID_MAP.put(R.layout.dialog_c_m_return_ratio_list, 80);
    LAYOUT_ID_MAP.put(R.layout.dialog_c_m_set_return_ratio, 81);
    LAYOUT_ID_MAP.put(R.layout.dialog_cancel_return_reason_layout, 82);
    LAYOUT_ID_MAP.put(R.layout.dialog_choose_business_category, 83);
    LAYOUT_ID_MAP.put(R.layout.dialog_client_manage_add, 84);
    LAYOUT_ID_MAP.put(R.layout.dialog_client_manage_remark, 85);
    LAYOUT_ID_MAP.put(R.layout.dialog_coupon_type_action_layout, 86);
    LAYOUT_ID_MAP.put(R.layout.dialog_credit_tips_data_instructions, 87);
    LAYOUT_ID_MAP.put(R.layout.dialog_customer_service, 88);
    LAYOUT_ID_MAP.put(R.layout.dialog_detail_indicator_layout, 89);
    LAYOUT_ID_MAP.put(R.layout.dialog_enter_shop_pay, 90);
    LAYOUT_ID_MAP.put(R.layout.dialog_global_cart_select_attrs, 91);
    LAYOUT_ID_MAP.put(R.layout.dialog_global_detail_sku, 92);
    LAYOUT_ID_MAP.put(R.layout.dialog_global_sign_up_success, 93);
    LAYOUT_ID_MAP.put(R.layout.dialog_home_filter, 94);
    LAYOUT_ID_MAP.put(R.layout.dialog_home_guide, 95);
    LAYOUT_ID_MAP.put(R.layout.dialog_home_ss_category, 96);
    LAYOUT_ID_MAP.put(R.layout.dialog_j_y_t_gift_receive_layout, 97);
    LAYOUT_ID_MAP.put(R.layout.dialog_market_by_industrial, 98);
    LAYOUT_ID_MAP.put(R.layout.dialog_order_delivery_num_layout, 99);
    // Id 100 is the last of the second block, since (100 - 1) / 50 = 99 / 50 = 1 in integer
    // division.
    LAYOUT_ID_MAP.put(R.layout.dialog_order_delivery_progress_layout, 100);
    // Id 101 opens the third block: 100 / 50 = 2 sends it to createLayoutBinding2.
    LAYOUT_ID_MAP.put(R.layout.dialog_payment_promote_budget_layout, 101);
    LAYOUT_ID_MAP.put(R.layout.dialog_pick_item_certification_tips, 102);
    LAYOUT_ID_MAP.put(R.layout.dialog_price_comparison_feedback, 103);
    LAYOUT_ID_MAP.put(R.layout.dialog_product_detail_menu, 104);
    LAYOUT_ID_MAP.put(R.layout.dialog_product_detail_table_layout, 105);
    LAYOUT_ID_MAP.put(R.layout.dialog_product_take_down_date, 106);
    LAYOUT_ID_MAP.put(R.layout.dialog_qc_fail_reason_layout, 107);
    LAYOUT_ID_MAP.put(R.layout.dialog_qn_prompt_account_risk, 108);
    LAYOUT_ID_MAP.put(R.layout.dialog_quick_response_tips, 109);
    LAYOUT_ID_MAP.put(R.layout.dialog_r_r_s_details, 110);
    LAYOUT_ID_MAP.put(R.layout.dialog_return_rule_assure, 111);
    LAYOUT_ID_MAP.put(R.layout.dialog_return_rule_detail_layout, 112);
    LAYOUT_ID_MAP.put(R.layout.dialog_return_rule_formula_explanation, 113);
    LAYOUT_ID_MAP.put(R.layout.dialog_return_rule_shop_layout, 114);
    LAYOUT_ID_MAP.put(R.layout.dialog_s_s_o_sku_choose_layout, 115);
    LAYOUT_ID_MAP.put(R.layout.dialog_selector_date_vc, 116);
    LAYOUT_ID_MAP.put(R.layout.dialog_shop_cart_select_attrs, 117);
    LAYOUT_ID_MAP.put(R.layout.dialog_shop_center_gift_pack_layout, 118);
    LAYOUT_ID_MAP.put(R.layout.dialog_sp_risk_warn_detail_layout, 119);
    LAYOUT_ID_MAP.put(R.layout.dialog_special_offer_explanation, 120);
    LAYOUT_ID_MAP.put(R.layout.dialog_stock_cancelled_layout, 121);
    LAYOUT_ID_MAP.put(R.layout.dialog_submit_order_coupon, 122);
    LAYOUT_ID_MAP.put(R.layout.dialog_upload_img_scale_compliance_layout, 123);
    LAYOUT_ID_MAP.put(R.layout.dialog_view_platform_id, 124);
    LAYOUT_ID_MAP.put(R.layout.feed_my_favorite_layout, 125);
    LAYOUT_ID_MAP.put(R.layout.fragment_auth_selete_type, 126);
    LAYOUT_ID_MAP.put(R.layout.fragment_clients_manage_all, 127);
    LAYOUT_ID_MAP.put(R.layout.fragment_focus_new, 128);
    LAYOUT_ID_MAP.put(R.layout.fragment_focus_shop, 129);
    LAYOUT_ID_MAP.put(R.layout.fragment_g_i_s_favorite_layout, 130);
    LAYOUT_ID_MAP.put(R.layout.fragment_g_i_s_recommend_layout, 131);
    LAYOUT_ID_MAP.put(R.layout.fragment_global_cart, 132);
    LAYOUT_ID_MAP.put(R.layout.fragment_global_home, 133);
    LAYOUT_ID_MAP.put(R.layout.fragment_global_looking_same, 134);
    LAYOUT_ID_MAP.put(R.layout.fragment_global_mine, 135);
    LAYOUT_ID_MAP.put(R.layout.fragment_global_sign_in, 136);
    LAYOUT_ID_MAP.put(R.layout.fragment_global_sign_up, 137);
    LAYOUT_ID_MAP.put(R.layout.fragment_home_goods_qg, 138);
    LAYOUT_ID_MAP.put(R.layout.fragment_home_goods_rs, 139);
    LAYOUT_ID_MAP.put(R.layout.fragment_home_goods_ss_list, 140);
    LAYOUT_ID_MAP.put(R.layout.fragment_home_pro, 141);
    LAYOUT_ID_MAP.put(R.layout.fragment_looking_same_new_content, 142);
    LAYOUT_ID_MAP.put(R.layout.fragment_new_product_tab, 143);
    LAYOUT_ID_MAP.put(R.layout.fragment_s_s_o_product_choose, 144);
    LAYOUT_ID_MAP.put(R.layout.fragment_shop_cart, 145);
    LAYOUT_ID_MAP.put(R.layout.fragment_shop_center, 146);
    LAYOUT_ID_MAP.put(R.layout.fragment_shop_custom, 147);
    LAYOUT_ID_MAP.put(R.layout.fragment_shop_workbench, 148);
    LAYOUT_ID_MAP.put(R.layout.fragment_stall_info, 149);
    // Id 150 still lands in the third block, because 149 / 50 = 2.
    LAYOUT_ID_MAP.put(R.layout.fragment_submit_order_shop_express_pro, 150);
    // Id 151 opens the fourth block: 150 / 50 = 3 routes it to createBinding2.
    LAYOUT_ID_MAP.put(R.layout.fragment_submit_order_vvic_express, 151);
    LAYOUT_ID_MAP.put(R.layout.fragment_user, 152);
    LAYOUT_ID_MAP.put(R.layout.global_cart_header_view, 153);
    LAYOUT_ID_MAP.put(R.layout.global_favorites_filter_tab, 154);
    LAYOUT_ID_MAP.put(R.layout.global_favorites_header_view, 155);
    LAYOUT_ID_MAP.put(R.layout.global_filter_search_layout, 156);
    LAYOUT_ID_MAP.put(R.layout.global_header_product_search_result, 157);
    LAYOUT_ID_MAP.put(R.layout.global_include_detail_info, 158);
    LAYOUT_ID_MAP.put(R.layout.global_include_detail_size, 159);
    LAYOUT_ID_MAP.put(R.layout.goods_in_stock_filter_layout, 160);
    LAYOUT_ID_MAP.put(R.layout.head_global_home_view, 161);
    LAYOUT_ID_MAP.put(R.layout.head_home_pro_layout, 162);
    LAYOUT_ID_MAP.put(R.layout.head_looking_same_content, 163);
    LAYOUT_ID_MAP.put(R.layout.head_return_goods_detail_layout, 164);
    LAYOUT_ID_MAP.put(R.layout.head_small_orders_channe, 165);
    LAYOUT_ID_MAP.put(R.layout.head_ss_list_empty, 166);
    LAYOUT_ID_MAP.put(R.layout.head_stall_search_result_layout, 167);
    LAYOUT_ID_MAP.put(R.layout.head_strength_quality_en, 168);
    LAYOUT_ID_MAP.put(R.layout.header_product_search_result_layout, 169);
    LAYOUT_ID_MAP.put(R.layout.helper_after_sales_order_state, 170);
    LAYOUT_ID_MAP.put(R.layout.helper_vvic_industrial_belt, 171);
    LAYOUT_ID_MAP.put(R.layout.helper_vvic_industrial_belt_goods, 172);
    LAYOUT_ID_MAP.put(R.layout.home_item_old_stall, 173);
    LAYOUT_ID_MAP.put(R.layout.home_new_style_item, 174);
    LAYOUT_ID_MAP.put(R.layout.home_quick_entrance_item, 175);
    LAYOUT_ID_MAP.put(R.layout.home_stall_stock_remind_layout, 176);
    LAYOUT_ID_MAP.put(R.layout.include_client_detail_layout, 177);
    LAYOUT_ID_MAP.put(R.layout.include_home_tab_bar, 178);
    LAYOUT_ID_MAP.put(R.layout.include_im_msg, 179);
    LAYOUT_ID_MAP.put(R.layout.include_indicator_descriptor_layout, 180);
    LAYOUT_ID_MAP.put(R.layout.include_item_shop_rank, 181);
    LAYOUT_ID_MAP.put(R.layout.include_item_stall_stock_remind, 182);
    LAYOUT_ID_MAP.put(R.layout.include_r_r_s_item_data, 183);
    LAYOUT_ID_MAP.put(R.layout.include_shop_center_tab, 184);
    LAYOUT_ID_MAP.put(R.layout.include_shop_center_workbench_head, 185);
    LAYOUT_ID_MAP.put(R.layout.include_shop_custom_tab, 186);
    LAYOUT_ID_MAP.put(R.layout.include_shop_workbench_credit_status, 187);
    LAYOUT_ID_MAP.put(R.layout.include_spilt_order_product, 188);
    LAYOUT_ID_MAP.put(R.layout.item_apply_for_after_progress, 189);
    LAYOUT_ID_MAP.put(R.layout.item_bulk_upload_item_layout, 190);
    LAYOUT_ID_MAP.put(R.layout.item_c_m_set_return_ratio, 191);
    LAYOUT_ID_MAP.put(R.layout.item_change_order_sso_layout, 192);
    LAYOUT_ID_MAP.put(R.layout.item_child_clothes_banner_goods_layout, 193);
    LAYOUT_ID_MAP.put(R.layout.item_child_clothes_banner_layout, 194);
    LAYOUT_ID_MAP.put(R.layout.item_choose_qc_server_layout, 195);
    LAYOUT_ID_MAP.put(R.layout.item_clients_manage_all, 196);
    LAYOUT_ID_MAP.put(R.layout.item_collection_same_ad, 197);
    LAYOUT_ID_MAP.put(R.layout.item_comment_details_images, 198);
    LAYOUT_ID_MAP.put(R.layout.item_comment_details_layout, 199);
    // Id 200 closes the fourth block, as 199 / 50 = 3.
    LAYOUT_ID_MAP.put(R.layout.item_coupon_type_action_layout, 200);
    // Id 201 opens the fifth block: 200 / 50 = 4 routes it to createBindingForLayout.
    LAYOUT_ID_MAP.put(R.layout.item_credit_instructions_, 201);
    LAYOUT_ID_MAP.put(R.layout.item_debut_introduce_detail_layout, 202);
    LAYOUT_ID_MAP.put(R.layout.item_debut_introduce_layout, 203);
    LAYOUT_ID_MAP.put(R.layout.item_debut_style_layout, 204);
    LAYOUT_ID_MAP.put(R.layout.item_detail_evaluate, 205);
    LAYOUT_ID_MAP.put(R.layout.item_first_ad_grid_layout, 206);
    LAYOUT_ID_MAP.put(R.layout.item_first_ad_linear_layout, 207);
    LAYOUT_ID_MAP.put(R.layout.item_focus_old_shop_layout, 208);
    LAYOUT_ID_MAP.put(R.layout.item_global_cart_invalid_product, 209);
    LAYOUT_ID_MAP.put(R.layout.item_global_cart_invalid_section, 210);
    LAYOUT_ID_MAP.put(R.layout.item_global_cart_product, 211);
    LAYOUT_ID_MAP.put(R.layout.item_global_cart_shop, 212);
    LAYOUT_ID_MAP.put(R.layout.item_global_currency, 213);
    LAYOUT_ID_MAP.put(R.layout.item_global_favorites, 214);
    LAYOUT_ID_MAP.put(R.layout.item_global_home, 215);
    LAYOUT_ID_MAP.put(R.layout.item_global_language, 216);
    LAYOUT_ID_MAP.put(R.layout.item_home_broadcast, 217);
    LAYOUT_ID_MAP.put(R.layout.item_home_channel_layout, 218);
    LAYOUT_ID_MAP.put(R.layout.item_home_goods_qg_layout, 219);
    LAYOUT_ID_MAP.put(R.layout.item_home_goods_ss_layout, 220);
    LAYOUT_ID_MAP.put(R.layout.item_home_growth_advanced, 221);
    LAYOUT_ID_MAP.put(R.layout.item_home_growth_secrets, 222);
    LAYOUT_ID_MAP.put(R.layout.item_home_new_style, 223);
    LAYOUT_ID_MAP.put(R.layout.item_im_custom_order_message, 224);
    LAYOUT_ID_MAP.put(R.layout.item_im_invoice_inquiry_message, 225);
    LAYOUT_ID_MAP.put(R.layout.item_im_order_inquiry_message, 226);
    LAYOUT_ID_MAP.put(R.layout.item_im_product_inquiry_message, 227);
    LAYOUT_ID_MAP.put(R.layout.item_industrial_belt, 228);
    LAYOUT_ID_MAP.put(R.layout.item_industrial_tow, 229);
    LAYOUT_ID_MAP.put(R.layout.item_industrial_tow_goode, 230);
    LAYOUT_ID_MAP.put(R.layout.item_market_by_industrial, 231);
    LAYOUT_ID_MAP.put(R.layout.item_market_shop_layout, 232);
    LAYOUT_ID_MAP.put(R.layout.item_market_shop_similar_ad, 233);
    LAYOUT_ID_MAP.put(R.layout.item_more_same_product_layout, 234);
    LAYOUT_ID_MAP.put(R.layout.item_my_comment_layout, 235);
    LAYOUT_ID_MAP.put(R.layout.item_new_function, 236);
    LAYOUT_ID_MAP.put(R.layout.item_new_user_bible_layout, 237);
    LAYOUT_ID_MAP.put(R.layout.item_newest_big_card_layout, 238);
    LAYOUT_ID_MAP.put(R.layout.item_order_delivery_progress_layout, 239);
    LAYOUT_ID_MAP.put(R.layout.item_payment_promote_budget_layout, 240);
    LAYOUT_ID_MAP.put(R.layout.item_product_ranking_v2, 241);
    LAYOUT_ID_MAP.put(R.layout.item_product_take_down_h, 242);
    LAYOUT_ID_MAP.put(R.layout.item_product_take_down_n, 243);
    LAYOUT_ID_MAP.put(R.layout.item_qc_fail_reason_layout, 244);
    LAYOUT_ID_MAP.put(R.layout.item_qg_industrial, 245);
    LAYOUT_ID_MAP.put(R.layout.item_recommend_divide_layout, 246);
    LAYOUT_ID_MAP.put(R.layout.item_s_o_d_f_coupon, 247);
    LAYOUT_ID_MAP.put(R.layout.item_s_o_d_f_coupon_qghy, 248);
    LAYOUT_ID_MAP.put(R.layout.item_s_o_d_f_coupon_unuse, 249);
    // Id 250 closes the fifth block, as 249 / 50 = 4.
    LAYOUT_ID_MAP.put(R.layout.item_s_o_d_f_order, 250);
    // Id 251 opens the sixth block: 250 / 50 = 5 routes it to createLayoutBinding3.
    LAYOUT_ID_MAP.put(R.layout.item_s_o_d_f_order_tab, 251);
    LAYOUT_ID_MAP.put(R.layout.item_sd_goods_captured_image_layout, 252);
    LAYOUT_ID_MAP.put(R.layout.item_sd_goods_captured_video, 253);
    LAYOUT_ID_MAP.put(R.layout.item_search_result_operation_grid, 254);
    LAYOUT_ID_MAP.put(R.layout.item_search_result_operation_line, 255);
    LAYOUT_ID_MAP.put(R.layout.item_shop_cart_order_minimum_goods, 256);
    LAYOUT_ID_MAP.put(R.layout.item_shop_cart_order_minimum_sku, 257);
    LAYOUT_ID_MAP.put(R.layout.item_shop_cart_product, 258);
    LAYOUT_ID_MAP.put(R.layout.item_shop_cart_product_invalid, 259);
    LAYOUT_ID_MAP.put(R.layout.item_shop_custom_task, 260);
    LAYOUT_ID_MAP.put(R.layout.item_shop_express_product, 261);
    LAYOUT_ID_MAP.put(R.layout.item_shop_express_product_invalid, 262);
    LAYOUT_ID_MAP.put(R.layout.item_shop_return_label_by_shop, 263);
    LAYOUT_ID_MAP.put(R.layout.item_similar_shop_ad, 264);
    LAYOUT_ID_MAP.put(R.layout.item_similar_stall_view, 265);
    LAYOUT_ID_MAP.put(R.layout.item_special_offer_channel, 266);
    LAYOUT_ID_MAP.put(R.layout.item_split_order_sku_layout, 267);
    LAYOUT_ID_MAP.put(R.layout.item_sr_ad_divider, 268);
    LAYOUT_ID_MAP.put(R.layout.item_sr_ad_product, 269);
    LAYOUT_ID_MAP.put(R.layout.item_sr_first_ad_grid, 270);
    LAYOUT_ID_MAP.put(R.layout.item_sr_first_ad_line, 271);
    LAYOUT_ID_MAP.put(R.layout.item_sr_old_stall_grid, 272);
    LAYOUT_ID_MAP.put(R.layout.item_sr_old_stall_line, 273);
    LAYOUT_ID_MAP.put(R.layout.item_sr_product_grid, 274);
    LAYOUT_ID_MAP.put(R.layout.item_sr_product_line, 275);
    LAYOUT_ID_MAP.put(R.layout.item_sr_topic_cpc_grid, 276);
    LAYOUT_ID_MAP.put(R.layout.item_sr_topic_cpc_line, 277);
    LAYOUT_ID_MAP.put(R.layout.item_sr_topic_grid, 278);
    LAYOUT_ID_MAP.put(R.layout.item_sr_topic_line, 279);
    LAYOUT_ID_MAP.put(R.layout.item_ss_category, 280);
    LAYOUT_ID_MAP.put(R.layout.item_ss_category_small, 281);
    LAYOUT_ID_MAP.put(R.layout.item_stall_enter_voucher, 282);
    LAYOUT_ID_MAP.put(R.layout.item_stall_home_linear_layout, 283);
    LAYOUT_ID_MAP.put(R.layout.item_stall_site_select_layout, 284);
    LAYOUT_ID_MAP.put(R.layout.item_standard_filter_select, 285);
    LAYOUT_ID_MAP.put(R.layout.item_standard_global_filter_select, 286);
    LAYOUT_ID_MAP.put(R.layout.item_strength_newest_layout, 287);
    LAYOUT_ID_MAP.put(R.layout.item_strength_quality_en_layout, 288);
    LAYOUT_ID_MAP.put(R.layout.item_submit_order_shop_express_invalid, 289);
    LAYOUT_ID_MAP.put(R.layout.item_submit_order_shop_express_pos, 290);
    LAYOUT_ID_MAP.put(R.layout.item_view_platform_id, 291);
    LAYOUT_ID_MAP.put(R.layout.item_view_platform_type, 292);
    LAYOUT_ID_MAP.put(R.layout.item_vvic_order_detail_goods_layout, 293);
    LAYOUT_ID_MAP.put(R.layout.item_vvic_order_detail_same_layout, 294);
    LAYOUT_ID_MAP.put(R.layout.item_vvic_order_layout, 295);
    LAYOUT_ID_MAP.put(R.layout.item_vvic_property, 296);
    LAYOUT_ID_MAP.put(R.layout.layout_change_order_item, 297);
    LAYOUT_ID_MAP.put(R.layout.layout_change_order_new_header, 298);
    LAYOUT_ID_MAP.put(R.layout.layout_change_order_same_item, 299);
    // Id 300 closes the sixth block, as 299 / 50 = 5.
    LAYOUT_ID_MAP.put(R.layout.layout_changed_order_item, 300);
    // Id 301 opens the last block: 300 / 50 = 6 routes it to createLayoutBinding4, which covers
    // ids up to 347.
    LAYOUT_ID_MAP.put(R.layout.layout_looking_same_new_tab, 301);
    LAYOUT_ID_MAP.put(R.layout.layout_shop_info, 302);
    LAYOUT_ID_MAP.put(R.layout.login_tips_layout, 303);
    LAYOUT_ID_MAP.put(R.layout.looking_same_new_goods_item, 304);
    LAYOUT_ID_MAP.put(R.layout.new_choose_payment_type_dialog_layout, 305);
    LAYOUT_ID_MAP.put(R.layout.product_common_item_backup_layout, 306);
    LAYOUT_ID_MAP.put(R.layout.shop_cart_header_view, 307);
    LAYOUT_ID_MAP.put(R.layout.shop_cart_invalid_layout, 308);
    LAYOUT_ID_MAP.put(R.layout.shop_cart_item_layout, 309);
    LAYOUT_ID_MAP.put(R.layout.shop_cart_select_attrs_dialog_layout, 310);
    LAYOUT_ID_MAP.put(R.layout.shop_center_business_special_layout, 311);
    LAYOUT_ID_MAP.put(R.layout.shop_center_hkz_layout, 312);
    LAYOUT_ID_MAP.put(R.layout.shop_main_business_data_view, 313);
    LAYOUT_ID_MAP.put(R.layout.shop_main_cate_distribute_view, 314);
    LAYOUT_ID_MAP.put(R.layout.shop_main_upload_channel_view, 315);
    LAYOUT_ID_MAP.put(R.layout.shop_main_upload_dynamics, 316);
    LAYOUT_ID_MAP.put(R.layout.shop_main_upload_new_up, 317);
    LAYOUT_ID_MAP.put(R.layout.shop_verify_account_manage_warehousing_detail_rv_item, 318);
    LAYOUT_ID_MAP.put(R.layout.sq_en_filter_layout, 319);
    LAYOUT_ID_MAP.put(R.layout.stall_home_filter_layout, 320);
    LAYOUT_ID_MAP.put(R.layout.stall_info_failure_fragment, 321);
    LAYOUT_ID_MAP.put(R.layout.standard_detail_comment_layout, 322);
    LAYOUT_ID_MAP.put(R.layout.standard_detail_evaluate_layout, 323);
    LAYOUT_ID_MAP.put(R.layout.standard_detail_goods_info_layout, 324);
    LAYOUT_ID_MAP.put(R.layout.standard_detail_indicator_layout, 325);
    LAYOUT_ID_MAP.put(R.layout.standard_detail_other_info_layout, 326);
    LAYOUT_ID_MAP.put(R.layout.standard_detail_pcc_enter_info_layout, 327);
    LAYOUT_ID_MAP.put(R.layout.standard_detail_performance_layout, 328);
    LAYOUT_ID_MAP.put(R.layout.standard_detail_pickup_guide_layout, 329);
    LAYOUT_ID_MAP.put(R.layout.standard_detail_shop_info_layout, 330);
    LAYOUT_ID_MAP.put(R.layout.star_bar_view, 331);
    LAYOUT_ID_MAP.put(R.layout.tab_product_search_result_layout, 332);
    LAYOUT_ID_MAP.put(R.layout.tencent_im_notice, 333);
    LAYOUT_ID_MAP.put(R.layout.tencent_im_pre_invoice_pop, 334);
    LAYOUT_ID_MAP.put(R.layout.tencent_im_pre_order_pop, 335);
    LAYOUT_ID_MAP.put(R.layout.tencent_im_pre_product_pop, 336);
    LAYOUT_ID_MAP.put(R.layout.view_anchor_tab_bar, 337);
    // Id 338 is the only id that the View[] overload of getDataBinder handles; its binding class
    // takes an array of root views.
    LAYOUT_ID_MAP.put(R.layout.view_login_prompt, 338);
    LAYOUT_ID_MAP.put(R.layout.view_new_user_bible_layout, 339);
    LAYOUT_ID_MAP.put(R.layout.view_order_info_footer_layout, 340);
    LAYOUT_ID_MAP.put(R.layout.view_order_info_header_layout, 341);
    LAYOUT_ID_MAP.put(R.layout.view_shop_center_anchor_tab_bar, 342);
    LAYOUT_ID_MAP.put(R.layout.view_shop_credit_level_layout, 343);
    LAYOUT_ID_MAP.put(R.layout.view_sp_risk_warn_layout, 344);
    LAYOUT_ID_MAP.put(R.layout.view_stall_express_foot, 345);
    LAYOUT_ID_MAP.put(R.layout.view_stall_express_head, 346);
    // The last put brings the table to 347 entries, the highest internal id and the initial
    // capacity passed to the SparseIntArray constructor; a new layout would take id 348, and (348
    // - 1) / 50 = 6 would still send it to createLayoutBinding4.
    LAYOUT_ID_MAP.put(R.layout.wp_recommend_bottom_item, 347);
  }

  private static final int BASE_LAYOUT_ID = 6;


  /**
   * Handles internal ids 1 to 50, the ids for which getDataBinder computes (id - 1) / 50 = 0. Each
   * arm compares its expected tag with the view's tag, and a match yields a newly constructed
   * binding over the given view; the component argument is passed through unchanged to the
   * binding's constructor.
   */
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch has no default; an id that matches no case drops out of the switch and reaches
    // the return null below.
    switch(localizedLayoutId) {
          // LAYOUT_ID_MAP stores R.layout.activity_after_sales_apply_return as 1, the lowest
          // internal id, and (1 - 1) / 50 = 0 sends it here.
          case  1: {
            // The literal is the receiver of equals, so a tag of any other type, such as an
            // Integer, simply fails the match instead of causing a cast error; a null tag never
            // arrives here because getDataBinder throws first.
            if ("layout/activity_after_sales_apply_return_0".equals(tag)) {
              return new AfterSalesApplyReturnBinding(component, view);
            }
            // A mismatched tag means the view did not come from the expected layout's root, so no
            // binding is built for it; the message quotes the received tag to show which layout it
            // did come from.
            throw new IllegalArgumentException("The tag for activity_after_sales_apply_return is invalid. Received: " + tag);
          }
          // Internal id 2 belongs to R.layout.activity_after_sales_order_manage; (2 - 1) / 50 = 0
          // keeps it in this method.
          case  2: {
            if ("layout/activity_after_sales_order_manage_0".equals(tag)) {
              return new FilterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_after_sales_order_manage is invalid. Received: " + tag);
          }
          // R.layout.activity_after_sales_order_search maps to 3, so the tag expected is
          // layout/activity_after_sales_order_search_0.
          case  3: {
            if ("layout/activity_after_sales_order_search_0".equals(tag)) {
              return new AfterSalesSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_after_sales_order_search is invalid. Received: " + tag);
          }
          // Internal id 4 from LAYOUT_ID_MAP; the binding built for it is the same root-only class
          // regardless of the layout's name.
          case  4: {
            if ("layout/activity_alipay_mini_program_callback_0".equals(tag)) {
              return new RootOnlyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_alipay_mini_program_callback is invalid. Received: " + tag);
          }
          // R.layout.activity_apply_for_after_sales is stored as 5; (5 - 1) / 50 = 0 routes it
          // here.
          case  5: {
            if ("layout/activity_apply_for_after_sales_0".equals(tag)) {
              return new RefundDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_apply_for_after_sales is invalid. Received: " + tag);
          }
          // Internal id 6 belongs to R.layout.activity_apply_for_after_sales_result, and only its
          // exact tag string is accepted.
          case  6: {
            if ("layout/activity_apply_for_after_sales_result_0".equals(tag)) {
              return new ResultBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_apply_for_after_sales_result is invalid. Received: " + tag);
          }
          // R.layout.activity_apply_for_after_sales_shipping maps to 7; integer division 6 / 50 =
          // 0 keeps it in block 0.
          case  7: {
            if ("layout/activity_apply_for_after_sales_shipping_0".equals(tag)) {
              return new ShopInfoBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_apply_for_after_sales_shipping is invalid. Received: " + tag);
          }
          // Internal id 8 comes from R.layout.activity_awake_screen_ad_layout; the check below
          // must see that layout's tag on the root view.
          case  8: {
            if ("layout/activity_awake_screen_ad_layout_0".equals(tag)) {
              return new SplashAdBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_awake_screen_ad_layout is invalid. Received: " + tag);
          }
          // R.layout.activity_cancel_order is stored as 9, and (9 - 1) / 50 = 0 sends it to this
          // method.
          case  9: {
            if ("layout/activity_cancel_order_0".equals(tag)) {
              return new CancelOrderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cancel_order is invalid. Received: " + tag);
          }
          // Internal id 10 belongs to R.layout.activity_cancel_order_result; a view carrying the
          // tag of activity_cancel_order (id 9) would be rejected here.
          case  10: {
            if ("layout/activity_cancel_order_result_0".equals(tag)) {
              return new TradeRecordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cancel_order_result is invalid. Received: " + tag);
          }
          // R.layout.activity_change_order_new maps to 11, routed here by 10 / 50 = 0.
          case  11: {
            if ("layout/activity_change_order_new_0".equals(tag)) {
              return new OrderConfirmBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_change_order_new is invalid. Received: " + tag);
          }
          // Internal id 12 belongs to R.layout.activity_child_clothes; the tag must be
          // layout/activity_child_clothes_0.
          case  12: {
            if ("layout/activity_child_clothes_0".equals(tag)) {
              return new MarketHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_child_clothes is invalid. Received: " + tag);
          }
          // R.layout.activity_collection is stored as 13 and handled in block 0 since 12 / 50 = 0.
          case  13: {
            if ("layout/activity_collection_0".equals(tag)) {
              return new FavoriteGoodsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
          }
          // Internal id 14 comes from R.layout.activity_coupon_center in LAYOUT_ID_MAP.
          case  14: {
            if ("layout/activity_coupon_center_0".equals(tag)) {
              return new CouponListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_coupon_center is invalid. Received: " + tag);
          }
          // R.layout.activity_debut_style_topic maps to 15; (15 - 1) / 50 = 0.
          case  15: {
            if ("layout/activity_debut_style_topic_0".equals(tag)) {
              return new DebutStyleTopicBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_debut_style_topic is invalid. Received: " + tag);
          }
          // Internal id 16 belongs to R.layout.activity_focus_stall; only its own tag string
          // passes the check.
          case  16: {
            if ("layout/activity_focus_stall_0".equals(tag)) {
              return new StallListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_focus_stall is invalid. Received: " + tag);
          }
          // R.layout.activity_global_cart is stored as 17, routed here by 16 / 50 = 0.
          case  17: {
            if ("layout/activity_global_cart_0".equals(tag)) {
              return new FrameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_cart is invalid. Received: " + tag);
          }
          // Internal id 18 belongs to R.layout.activity_global_currency; getLayoutId maps the same
          // tag string back to that resource.
          case  18: {
            if ("layout/activity_global_currency_0".equals(tag)) {
              return new TitleRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_currency is invalid. Received: " + tag);
          }
          // R.layout.activity_global_favorites maps to 19; (19 - 1) / 50 = 0 keeps it in this
          // method.
          case  19: {
            if ("layout/activity_global_favorites_0".equals(tag)) {
              return new GlobalFavoritesActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_favorites is invalid. Received: " + tag);
          }
          // Internal id 20 comes from R.layout.activity_global_favorites_search; its tag differs
          // from id 19's only by the _search part, and equals needs the whole string.
          case  20: {
            if ("layout/activity_global_favorites_search_0".equals(tag)) {
              return new SearchBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_favorites_search is invalid. Received: " + tag);
          }
          // R.layout.activity_global_image_search_result is stored as 21 and handled here since 20
          // / 50 = 0.
          case  21: {
            if ("layout/activity_global_image_search_result_0".equals(tag)) {
              return new ImageSearchActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_image_search_result is invalid. Received: " + tag);
          }
          // Internal id 22 belongs to R.layout.activity_global_language.
          case  22: {
            if ("layout/activity_global_language_0".equals(tag)) {
              return new GlobalBannerBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_language is invalid. Received: " + tag);
          }
          // R.layout.activity_global_main maps to 23; (23 - 1) / 50 = 0.
          case  23: {
            if ("layout/activity_global_main_0".equals(tag)) {
              return new MainTabsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_main is invalid. Received: " + tag);
          }
          // Internal id 24 belongs to R.layout.activity_global_product_detail; the tag check
          // guards the binding against views from any other layout.
          case  24: {
            if ("layout/activity_global_product_detail_0".equals(tag)) {
              return new GlobalProductDetailBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_product_detail is invalid. Received: " + tag);
          }
          // R.layout.activity_global_search_input is stored as 25, routed here by 24 / 50 = 0.
          case  25: {
            if ("layout/activity_global_search_input_0".equals(tag)) {
              return new SearchInputBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_search_input is invalid. Received: " + tag);
          }
          // Internal id 26 comes from R.layout.activity_global_search_p_result in LAYOUT_ID_MAP.
          case  26: {
            if ("layout/activity_global_search_p_result_0".equals(tag)) {
              return new SearchResultBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_search_p_result is invalid. Received: " + tag);
          }
          // R.layout.activity_global_sign_info maps to 27; its tag is
          // layout/activity_global_sign_info_0.
          case  27: {
            if ("layout/activity_global_sign_info_0".equals(tag)) {
              return new GlobalSignInfoBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_sign_info is invalid. Received: " + tag);
          }
          // Internal id 28 belongs to R.layout.activity_gy_upload_result; (28 - 1) / 50 = 0.
          case  28: {
            if ("layout/activity_gy_upload_result_0".equals(tag)) {
              return new UploadResultBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_gy_upload_result is invalid. Received: " + tag);
          }
          // R.layout.activity_image_crop is stored as 29 and handled in block 0.
          case  29: {
            if ("layout/activity_image_crop_0".equals(tag)) {
              return new ImageCropBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
          }
          // Internal id 30 belongs to R.layout.activity_img_search_result_new.
          case  30: {
            if ("layout/activity_img_search_result_new_0".equals(tag)) {
              return new MainSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_img_search_result_new is invalid. Received: " + tag);
          }
          // R.layout.activity_launch_advertise maps to 31; 30 / 50 = 0 sends it here.
          case  31: {
            if ("layout/activity_launch_advertise_0".equals(tag)) {
              return new SplashAdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_launch_advertise is invalid. Received: " + tag);
          }
          // Internal id 32 comes from R.layout.activity_looking_same_new; only that layout's tag
          // is accepted.
          case  32: {
            if ("layout/activity_looking_same_new_0".equals(tag)) {
              return new PriceComparisonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_looking_same_new is invalid. Received: " + tag);
          }
          // R.layout.activity_main is stored as 33; its short tag layout/activity_main_0 must
          // still match exactly, so a tag such as layout/activity_main_1 fails.
          case  33: {
            if ("layout/activity_main_0".equals(tag)) {
              return new MainTabBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          // Internal id 34 belongs to R.layout.activity_my_order; (34 - 1) / 50 = 0.
          case  34: {
            if ("layout/activity_my_order_0".equals(tag)) {
              return new OrderListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
          }
          // R.layout.activity_my_order_scan_label maps to 35, a different key from id 34 even
          // though the names share a prefix.
          case  35: {
            if ("layout/activity_my_order_scan_label_0".equals(tag)) {
              return new ZBarScanBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_order_scan_label is invalid. Received: " + tag);
          }
          // Internal id 36 belongs to R.layout.activity_myorder_daifa_details.
          case  36: {
            if ("layout/activity_myorder_daifa_details_0".equals(tag)) {
              return new OrderDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_myorder_daifa_details is invalid. Received: " + tag);
          }
          // R.layout.activity_new_function is stored as 37 and routed here by 36 / 50 = 0.
          case  37: {
            if ("layout/activity_new_function_0".equals(tag)) {
              return new NewFunctionBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_function is invalid. Received: " + tag);
          }
          // Internal id 38 comes from R.layout.activity_newest_big_card in LAYOUT_ID_MAP.
          case  38: {
            if ("layout/activity_newest_big_card_0".equals(tag)) {
              return new PullRefreshListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_newest_big_card is invalid. Received: " + tag);
          }
          // R.layout.activity_product_detail_common maps to 39; (39 - 1) / 50 = 0.
          case  39: {
            if ("layout/activity_product_detail_common_0".equals(tag)) {
              return new GoodsDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_detail_common is invalid. Received: " + tag);
          }
          // Internal id 40 belongs to R.layout.activity_product_detail_container; the tag must end
          // in _container_0.
          case  40: {
            if ("layout/activity_product_detail_container_0".equals(tag)) {
              return new MainTitleBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_detail_container is invalid. Received: " + tag);
          }
          // R.layout.activity_product_ranking_v2 is stored as 41; its tag carries the _v2 of the
          // layout name before _0.
          case  41: {
            if ("layout/activity_product_ranking_v2_0".equals(tag)) {
              return new ProductRankingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_ranking_v2 is invalid. Received: " + tag);
          }
          // Internal id 42 belongs to R.layout.activity_product_search_result.
          case  42: {
            if ("layout/activity_product_search_result_0".equals(tag)) {
              return new HotStyleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_search_result is invalid. Received: " + tag);
          }
          // R.layout.activity_product_take_down maps to 43, routed here by 42 / 50 = 0.
          case  43: {
            if ("layout/activity_product_take_down_0".equals(tag)) {
              return new ProductTakeDownBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_take_down is invalid. Received: " + tag);
          }
          // Internal id 44 comes from R.layout.activity_return_fail_reason_edit.
          case  44: {
            if ("layout/activity_return_fail_reason_edit_0".equals(tag)) {
              return new ReturnApplyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_return_fail_reason_edit is invalid. Received: " + tag);
          }
          // R.layout.activity_return_record is stored as 45; (45 - 1) / 50 = 0.
          case  45: {
            if ("layout/activity_return_record_0".equals(tag)) {
              return new ReturnGoodsQuotaBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_return_record is invalid. Received: " + tag);
          }
          // Internal id 46 belongs to R.layout.activity_return_request; only its tag passes.
          case  46: {
            if ("layout/activity_return_request_0".equals(tag)) {
              return new ReturnRuleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_return_request is invalid. Received: " + tag);
          }
          // R.layout.activity_saas_bill_record maps to 47 and is handled in block 0.
          case  47: {
            if ("layout/activity_saas_bill_record_0".equals(tag)) {
              return new SearchRecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_saas_bill_record is invalid. Received: " + tag);
          }
          // Internal id 48 belongs to R.layout.activity_search_topic_direct.
          case  48: {
            if ("layout/activity_search_topic_direct_0".equals(tag)) {
              return new TopicPageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_topic_direct is invalid. Received: " + tag);
          }
          // R.layout.activity_set_same_order is stored as 49; 48 / 50 = 0 sends it here.
          case  49: {
            if ("layout/activity_set_same_order_0".equals(tag)) {
              return new MultiVendorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_set_same_order is invalid. Received: " + tag);
          }
          // Internal id 50 belongs to R.layout.activity_shop_certification_show, the highest id
          // this method handles; 51 would give 50 / 50 = 1 and go to createLayoutBinding.
          case  50: {
            if ("layout/activity_shop_certification_show_0".equals(tag)) {
              return new CertificationInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_certification_show is invalid. Received: " + tag);
          }
    }
    // Reached only for an id outside 1 to 50; getDataBinder never passes such an id here, because
    // it picks this method only when (id - 1) / 50 = 0.
    return null;
  }


    /**
     * Handles internal ids 51 to 100, the ids for which getDataBinder computes (id - 1) / 50 = 1.
     * The method follows the same tag check and constructor call pattern as createBinding, with
     * the same null result for ids outside its block.
     */
    private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
        // No default arm; unmatched ids leave the switch and reach the return null at its end.
        switch (layoutId) {
            // R.layout.activity_shop_client_detail_by_all is stored as 51, the first id of this
            // block, because (51 - 1) / 50 = 1.
            case 51: {
                // As elsewhere, the literal is the receiver, so any tag object that is not this
                // exact string fails the test without a cast.
                if ("layout/activity_shop_client_detail_by_all_0".equals(tag)) {
                    return new ShopClientDetailBinding(component, view);
                }
                // Thrown when the view reached with id 51 carries another layout's tag; no
                // partially built binding is left behind, since the constructor is never called.
                throw new IllegalArgumentException("The tag for activity_shop_client_detail_by_all is invalid. Received: " + tag);
            }
            // Internal id 52 belongs to R.layout.activity_shop_clients_manage; (52 - 1) / 50 = 1.
            case 52: {
                if ("layout/activity_shop_clients_manage_0".equals(tag)) {
                    return new TabBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shop_clients_manage is invalid. Received: " + tag);
            }
            // R.layout.activity_small_orders_channel maps to 53, routed here by 52 / 50 = 1.
            case 53: {
                if ("layout/activity_small_orders_channel_0".equals(tag)) {
                    return new SmallOrdersChannelBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_small_orders_channel is invalid. Received: " + tag);
            }
            // Internal id 54 comes from R.layout.activity_special_offer_channel.
            case 54: {
                if ("layout/activity_special_offer_channel_0".equals(tag)) {
                    return new SpecialOfferChannelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_special_offer_channel is invalid. Received: " + tag);
            }
            // R.layout.activity_ssoproduct_choose is stored as 55; its tag is
            // layout/activity_ssoproduct_choose_0.
            case 55: {
                if ("layout/activity_ssoproduct_choose_0".equals(tag)) {
                    return new SelectedProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ssoproduct_choose is invalid. Received: " + tag);
            }
            // Internal id 56 belongs to R.layout.activity_stall_home_new; (56 - 1) / 50 = 1.
            case 56: {
                if ("layout/activity_stall_home_new_0".equals(tag)) {
                    return new StallHomeNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_stall_home_new is invalid. Received: " + tag);
            }
            // R.layout.activity_stall_info maps to 57 and is handled in block 1.
            case 57: {
                if ("layout/activity_stall_info_0".equals(tag)) {
                    return new ShopInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_stall_info is invalid. Received: " + tag);
            }
            // Internal id 58 belongs to R.layout.activity_stall_move_info.
            case 58: {
                if ("layout/activity_stall_move_info_0".equals(tag)) {
                    return new StallMoveInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_stall_move_info is invalid. Received: " + tag);
            }
            // R.layout.activity_stall_move_list is stored as 59; its tag differs from id 58's only
            // in the last word, and equals compares the whole string.
            case 59: {
                if ("layout/activity_stall_move_list_0".equals(tag)) {
                    return new StallMoveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_stall_move_list is invalid. Received: " + tag);
            }
            // Internal id 60 comes from R.layout.activity_stall_vip_detail; 59 / 50 = 1.
            case 60: {
                if ("layout/activity_stall_vip_detail_0".equals(tag)) {
                    return new VipCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_stall_vip_detail is invalid. Received: " + tag);
            }
            // R.layout.activity_strength_newest maps to 61.
            case 61: {
                if ("layout/activity_strength_newest_0".equals(tag)) {
                    return new StrengthNewestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_strength_newest is invalid. Received: " + tag);
            }
            // Internal id 62 belongs to R.layout.activity_strength_quality_en; (62 - 1) / 50 = 1.
            case 62: {
                if ("layout/activity_strength_quality_en_0".equals(tag)) {
                    return new StrengthQualityEnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_strength_quality_en is invalid. Received: " + tag);
            }
            // Internal id 63 from LAYOUT_ID_MAP; the chat layout's exact tag must be on the root
            // for its binding to be built.
            case 63: {
                if ("layout/activity_tencent_im_chat_0".equals(tag)) {
                    return new ChatFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tencent_im_chat is invalid. Received: " + tag);
            }
            // Internal id 64, the session layout next to id 63; it gets a separate binding class
            // of its own.
            case 64: {
                if ("layout/activity_tencent_im_session_0".equals(tag)) {
                    return new ChatFragmentBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tencent_im_session is invalid. Received: " + tag);
            }
            // R.layout.after_sales_management_shop_send_item_layout is stored as 65; (65 - 1) / 50
            // = 1.
            case 65: {
                if ("layout/after_sales_management_shop_send_item_layout_0".equals(tag)) {
                    return new ApplyAfterSalesItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for after_sales_management_shop_send_item_layout is invalid. Received: " + tag);
            }
            // Internal id 66 belongs to R.layout.base_product_item_view_layout.
            case 66: {
                if ("layout/base_product_item_view_layout_0".equals(tag)) {
                    return new ProductCardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for base_product_item_view_layout is invalid. Received: " + tag);
            }
            // R.layout.collection_item maps to 67, routed here by 66 / 50 = 1.
            case 67: {
                if ("layout/collection_item_0".equals(tag)) {
                    return new CollectionItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for collection_item is invalid. Received: " + tag);
            }
            // Internal id 68 comes from R.layout.collection_item_side; a view tagged
            // layout/collection_item_0 would be rejected here.
            case 68: {
                if ("layout/collection_item_side_0".equals(tag)) {
                    return new ProductCardBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for collection_item_side is invalid. Received: " + tag);
            }
            // R.layout.collection_similar_ad_item is stored as 69.
            case 69: {
                if ("layout/collection_similar_ad_item_0".equals(tag)) {
                    return new CollectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for collection_similar_ad_item is invalid. Received: " + tag);
            }
            // Internal id 70 belongs to R.layout.comment_order_info_layout; (70 - 1) / 50 = 1.
            case 70: {
                if ("layout/comment_order_info_layout_0".equals(tag)) {
                    return new GoodsItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for comment_order_info_layout is invalid. Received: " + tag);
            }
            // R.layout.dailog_upload_share_bulk_layout maps to 71; the tag literal uses the layout
            // name spelled exactly as the resource is.
            case 71: {
                if ("layout/dailog_upload_share_bulk_layout_0".equals(tag)) {
                    return new UploadChannelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dailog_upload_share_bulk_layout is invalid. Received: " + tag);
            }
            // Internal id 72 belongs to R.layout.detail_recommend_item.
            case 72: {
                if ("layout/detail_recommend_item_0".equals(tag)) {
                    return new ProductItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for detail_recommend_item is invalid. Received: " + tag);
            }
            // R.layout.detail_upload_share_dialog_layout is stored as 73; 72 / 50 = 1.
            case 73: {
                if ("layout/detail_upload_share_dialog_layout_0".equals(tag)) {
                    return new UploadShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for detail_upload_share_dialog_layout is invalid. Received: " + tag);
            }
            // Internal id 74 comes from R.layout.dialog_bulk_upload_app_tips_layout.
            case 74: {
                if ("layout/dialog_bulk_upload_app_tips_layout_0".equals(tag)) {
                    return new AppSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bulk_upload_app_tips_layout is invalid. Received: " + tag);
            }
            // R.layout.dialog_bulk_upload_check_layout maps to 75; (75 - 1) / 50 = 1.
            case 75: {
                if ("layout/dialog_bulk_upload_check_layout_0".equals(tag)) {
                    return new QualityCheckBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bulk_upload_check_layout is invalid. Received: " + tag);
            }
            // Internal id 76 belongs to R.layout.dialog_bulk_upload_select_layout.
            case 76: {
                if ("layout/dialog_bulk_upload_select_layout_0".equals(tag)) {
                    return new BulkUploadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bulk_upload_select_layout is invalid. Received: " + tag);
            }
            // R.layout.dialog_c_m_indicator_descriptor is stored as 77 and handled in block 1.
            case 77: {
                if ("layout/dialog_c_m_indicator_descriptor_0".equals(tag)) {
                    return new IKnowTipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_c_m_indicator_descriptor is invalid. Received: " + tag);
            }
            // Internal id 78 belongs to R.layout.dialog_c_m_return_indicator_description.
            case 78: {
                if ("layout/dialog_c_m_return_indicator_description_0".equals(tag)) {
                    return new KnowTipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_c_m_return_indicator_description is invalid. Received: " + tag);
            }
            // R.layout.dialog_c_m_return_rate_definition maps to 79; (79 - 1) / 50 = 1.
            case 79: {
                if ("layout/dialog_c_m_return_rate_definition_0".equals(tag)) {
                    return new RefundPolicyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_c_m_return_rate_definition is invalid. Received: " + tag);
            }
            // Internal id 80 comes from R.layout.dialog_c_m_return_ratio_list.
            case 80: {
                if ("layout/dialog_c_m_return_ratio_list_0".equals(tag)) {
                    return new PickerDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_c_m_return_ratio_list is invalid. Received: " + tag);
            }
            // R.layout.dialog_c_m_set_return_ratio is stored as 81, routed here by 80 / 50 = 1.
            case 81: {
                if ("layout/dialog_c_m_set_return_ratio_0".equals(tag)) {
                    return new ReturnRatioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_c_m_set_return_ratio is invalid. Received: " + tag);
            }
            // Internal id 82 belongs to R.layout.dialog_cancel_return_reason_layout.
            case 82: {
                if ("layout/dialog_cancel_return_reason_layout_0".equals(tag)) {
                    return new ReasonInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cancel_return_reason_layout is invalid. Received: " + tag);
            }
            // R.layout.dialog_choose_business_category maps to 83; (83 - 1) / 50 = 1.
            case 83: {
                if ("layout/dialog_choose_business_category_0".equals(tag)) {
                    return new CategoryDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_choose_business_category is invalid. Received: " + tag);
            }
            // Internal id 84 belongs to R.layout.dialog_client_manage_add.
            case 84: {
                if ("layout/dialog_client_manage_add_0".equals(tag)) {
                    return new AddClientBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_client_manage_add is invalid. Received: " + tag);
            }
            // R.layout.dialog_client_manage_remark is stored as 85; its tag differs from id 84's
            // only in the final word.
            case 85: {
                if ("layout/dialog_client_manage_remark_0".equals(tag)) {
                    return new RemarkDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_client_manage_remark is invalid. Received: " + tag);
            }
            // Internal id 86 comes from R.layout.dialog_coupon_type_action_layout; (86 - 1) / 50 =
            // 1.
            case 86: {
                if ("layout/dialog_coupon_type_action_layout_0".equals(tag)) {
                    return new CouponTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_coupon_type_action_layout is invalid. Received: " + tag);
            }
            // R.layout.dialog_credit_tips_data_instructions maps to 87.
            case 87: {
                if ("layout/dialog_credit_tips_data_instructions_0".equals(tag)) {
                    return new CloseDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_credit_tips_data_instructions is invalid. Received: " + tag);
            }
            // Internal id 88 belongs to R.layout.dialog_customer_service.
            case 88: {
                if ("layout/dialog_customer_service_0".equals(tag)) {
                    return new ServiceTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_customer_service is invalid. Received: " + tag);
            }
            // R.layout.dialog_detail_indicator_layout is stored as 89; 88 / 50 = 1.
            case 89: {
                if ("layout/dialog_detail_indicator_layout_0".equals(tag)) {
                    return new DetailGroupedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_detail_indicator_layout is invalid. Received: " + tag);
            }
            // Internal id 90 belongs to R.layout.dialog_enter_shop_pay.
            case 90: {
                if ("layout/dialog_enter_shop_pay_0".equals(tag)) {
                    return new PackageOptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_enter_shop_pay is invalid. Received: " + tag);
            }
            // R.layout.dialog_global_cart_select_attrs maps to 91; (91 - 1) / 50 = 1.
            case 91: {
                if ("layout/dialog_global_cart_select_attrs_0".equals(tag)) {
                    return new ShopCartSkuDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_global_cart_select_attrs is invalid. Received: " + tag);
            }
            // Internal id 92 comes from R.layout.dialog_global_detail_sku.
            case 92: {
                if ("layout/dialog_global_detail_sku_0".equals(tag)) {
                    return new SkuSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_global_detail_sku is invalid. Received: " + tag);
            }
            // R.layout.dialog_global_sign_up_success is stored as 93.
            case 93: {
                if ("layout/dialog_global_sign_up_success_0".equals(tag)) {
                    return new CheckEmailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_global_sign_up_success is invalid. Received: " + tag);
            }
            // Internal id 94 belongs to R.layout.dialog_home_filter; (94 - 1) / 50 = 1.
            case 94: {
                if ("layout/dialog_home_filter_0".equals(tag)) {
                    return new PriceFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_home_filter is invalid. Received: " + tag);
            }
            // R.layout.dialog_home_guide maps to 95.
            case 95: {
                if ("layout/dialog_home_guide_0".equals(tag)) {
                    return new CloseImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_home_guide is invalid. Received: " + tag);
            }
            // Internal id 96 belongs to R.layout.dialog_home_ss_category.
            case 96: {
                if ("layout/dialog_home_ss_category_0".equals(tag)) {
                    return new StyleCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_home_ss_category is invalid. Received: " + tag);
            }
            // R.layout.dialog_j_y_t_gift_receive_layout is stored as 97; 96 / 50 = 1.
            case 97: {
                if ("layout/dialog_j_y_t_gift_receive_layout_0".equals(tag)) {
                    return new GiftInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_j_y_t_gift_receive_layout is invalid. Received: " + tag);
            }
            // Internal id 98 comes from R.layout.dialog_market_by_industrial.
            case 98: {
                if ("layout/dialog_market_by_industrial_0".equals(tag)) {
                    return new ListDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_market_by_industrial is invalid. Received: " + tag);
            }
            // R.layout.dialog_order_delivery_num_layout maps to 99; (99 - 1) / 50 = 1.
            case 99: {
                if ("layout/dialog_order_delivery_num_layout_0".equals(tag)) {
                    return new DeliveryInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_order_delivery_num_layout is invalid. Received: " + tag);
            }
            // Internal id 100 belongs to R.layout.dialog_order_delivery_progress_layout, the top
            // of this block, since 99 / 50 = 1 while 100 / 50 = 2.
            case 100: {
                if ("layout/dialog_order_delivery_progress_layout_0".equals(tag)) {
                    return new ProgressDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_order_delivery_progress_layout is invalid. Received: " + tag);
            }
        }
        // Only ids outside 51 to 100 get here, and getDataBinder sends this method only ids with
        // (id - 1) / 50 = 1.
        return null;
    }


  private static final int DEFAULT_CAPACITY = 8;

  // Creates the binding for layout ids 101 to 150 after checking the view's layout tag.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent, View view,
                                                    int layoutId, Object tagObj) {
    // getDataBinder picks this method when (id - 1) / 50 = 2: for 101 that is 100 / 50 = 2, and
    // for 151 it is 150 / 50 = 3, so 150 is the top of the range.
    switch (layoutId) {
      // R.layout.dialog_payment_promote_budget_layout is stored as 101, the first id of this
      // block.
      case 101: {
        // Compares the fixed tag string against tagObj with the literal on the left, so a
        // non-String tag fails without any cast.
        if ("layout/dialog_payment_promote_budget_layout_0".equals(tagObj)) {
          return new PayDeductionBinding(bindingComponent, view);
        }
        // A view whose root tag names any other layout is rejected here, and the message includes
        // the tag actually found.
        throw new IllegalArgumentException("The tag for dialog_payment_promote_budget_layout is invalid. Received: " + tagObj);
      }
      // Internal id 102 belongs to R.layout.dialog_pick_item_certification_tips; (102 - 1) / 50 =
      // 2.
      case 102: {
        if ("layout/dialog_pick_item_certification_tips_0".equals(tagObj)) {
          return new ImagePreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pick_item_certification_tips is invalid. Received: " + tagObj);
      }
      // R.layout.dialog_price_comparison_feedback maps to 103.
      case 103: {
        if ("layout/dialog_price_comparison_feedback_0".equals(tagObj)) {
          return new InputDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_price_comparison_feedback is invalid. Received: " + tagObj);
      }
      // Internal id 104 comes from R.layout.dialog_product_detail_menu.
      case 104: {
        if ("layout/dialog_product_detail_menu_0".equals(tagObj)) {
          return new MoreMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_detail_menu is invalid. Received: " + tagObj);
      }
      // R.layout.dialog_product_detail_table_layout is stored as 105; 104 / 50 = 2.
      case 105: {
        if ("layout/dialog_product_detail_table_layout_0".equals(tagObj)) {
          return new WebViewDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_detail_table_layout is invalid. Received: " + tagObj);
      }
      // Internal id 106 belongs to R.layout.dialog_product_take_down_date.
      case 106: {
        if ("layout/dialog_product_take_down_date_0".equals(tagObj)) {
          return new DateRangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_take_down_date is invalid. Received: " + tagObj);
      }
      // R.layout.dialog_qc_fail_reason_layout maps to 107; (107 - 1) / 50 = 2.
      case 107: {
        if ("layout/dialog_qc_fail_reason_layout_0".equals(tagObj)) {
          return new QcFailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qc_fail_reason_layout is invalid. Received: " + tagObj);
      }
      // Internal id 108 belongs to R.layout.dialog_qn_prompt_account_risk.
      case 108: {
        if ("layout/dialog_qn_prompt_account_risk_0".equals(tagObj)) {
          return new VerifyFinishBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qn_prompt_account_risk is invalid. Received: " + tagObj);
      }
      // R.layout.dialog_quick_response_tips is stored as 109 and handled in block 2.
      case 109: {
        if ("layout/dialog_quick_response_tips_0".equals(tagObj)) {
          return new PopupTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quick_response_tips is invalid. Received: " + tagObj);
      }
      // Internal id 110 comes from R.layout.dialog_r_r_s_details.
      case 110: {
        if ("layout/dialog_r_r_s_details_0".equals(tagObj)) {
          return new RefundResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_r_r_s_details is invalid. Received: " + tagObj);
      }
      // R.layout.dialog_return_rule_assure maps to 111; (111 - 1) / 50 = 2.
      case 111: {
        if ("layout/dialog_return_rule_assure_0".equals(tagObj)) {
          return new InfoDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_rule_assure is invalid. Received: " + tagObj);
      }
      // Internal id 112 belongs to R.layout.dialog_return_rule_detail_layout.
      case 112: {
        if ("layout/dialog_return_rule_detail_layout_0".equals(tagObj)) {
          return new RuleDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_rule_detail_layout is invalid. Received: " + tagObj);
      }
      // R.layout.dialog_return_rule_formula_explanation is stored as 113.
      case 113: {
        if ("layout/dialog_return_rule_formula_explanation_0".equals(tagObj)) {
          return new FormulaDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_rule_formula_explanation is invalid. Received: " + tagObj);
      }
      // Internal id 114 belongs to R.layout.dialog_return_rule_shop_layout; 113 / 50 = 2.
      case 114: {
        if ("layout/dialog_return_rule_shop_layout_0".equals(tagObj)) {
          return new ReturnRateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_rule_shop_layout is invalid. Received: " + tagObj);
      }
      // R.layout.dialog_s_s_o_sku_choose_layout maps to 115.
      case 115: {
        if ("layout/dialog_s_s_o_sku_choose_layout_0".equals(tagObj)) {
          return new GoodsSkuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_s_s_o_sku_choose_layout is invalid. Received: " + tagObj);
      }
      // Internal id 116 comes from R.layout.dialog_selector_date_vc; (116 - 1) / 50 = 2.
      case 116: {
        if ("layout/dialog_selector_date_vc_0".equals(tagObj)) {
          return new DatePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_selector_date_vc is invalid. Received: " + tagObj);
      }
      // R.layout.dialog_shop_cart_select_attrs is stored as 117; a view tagged with the global
      // cart dialog (id 91) would fail here.
      case 117: {
        if ("layout/dialog_shop_cart_select_attrs_0".equals(tagObj)) {
          return new ShopCartSkuLookingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shop_cart_select_attrs is invalid. Received: " + tagObj);
      }
      // Internal id 118 belongs to R.layout.dialog_shop_center_gift_pack_layout.
      case 118: {
        if ("layout/dialog_shop_center_gift_pack_layout_0".equals(tagObj)) {
          return new ImageDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shop_center_gift_pack_layout is invalid. Received: " + tagObj);
      }
      // R.layout.dialog_sp_risk_warn_detail_layout maps to 119; 118 / 50 = 2.
      case 119: {
        if ("layout/dialog_sp_risk_warn_detail_layout_0".equals(tagObj)) {
          return new RiskWarnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sp_risk_warn_detail_layout is invalid. Received: " + tagObj);
      }
      // Internal id 120 belongs to R.layout.dialog_special_offer_explanation.
      case 120: {
        if ("layout/dialog_special_offer_explanation_0".equals(tagObj)) {
          return new ProductPriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_special_offer_explanation is invalid. Received: " + tagObj);
      }
      // R.layout.dialog_stock_cancelled_layout is stored as 121; (121 - 1) / 50 = 2.
      case 121: {
        if ("layout/dialog_stock_cancelled_layout_0".equals(tagObj)) {
          return new PulledAwayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stock_cancelled_layout is invalid. Received: " + tagObj);
      }
      // Internal id 122 comes from R.layout.dialog_submit_order_coupon.
      case 122: {
        if ("layout/dialog_submit_order_coupon_0".equals(tagObj)) {
          return new DiscountDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_submit_order_coupon is invalid. Received: " + tagObj);
      }
      // R.layout.dialog_upload_img_scale_compliance_layout maps to 123.
      case 123: {
        if ("layout/dialog_upload_img_scale_compliance_layout_0".equals(tagObj)) {
          return new SchematicDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upload_img_scale_compliance_layout is invalid. Received: " + tagObj);
      }
      // Internal id 124 belongs to R.layout.dialog_view_platform_id; 123 / 50 = 2.
      case 124: {
        if ("layout/dialog_view_platform_id_0".equals(tagObj)) {
          return new RecordListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_platform_id is invalid. Received: " + tagObj);
      }
      // R.layout.feed_my_favorite_layout is stored as 125.
      case 125: {
        if ("layout/feed_my_favorite_layout_0".equals(tagObj)) {
          return new MyFavoriteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feed_my_favorite_layout is invalid. Received: " + tagObj);
      }
      // Internal id 126 belongs to R.layout.fragment_auth_selete_type; the tag literal follows the
      // resource name's spelling exactly.
      case 126: {
        if ("layout/fragment_auth_selete_type_0".equals(tagObj)) {
          return new CompanyAuthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_selete_type is invalid. Received: " + tagObj);
      }
      // R.layout.fragment_clients_manage_all maps to 127; (127 - 1) / 50 = 2.
      case 127: {
        if ("layout/fragment_clients_manage_all_0".equals(tagObj)) {
          return new SearchFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clients_manage_all is invalid. Received: " + tagObj);
      }
      // Internal id 128 comes from R.layout.fragment_focus_new.
      case 128: {
        if ("layout/fragment_focus_new_0".equals(tagObj)) {
          return new FocusOldShopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus_new is invalid. Received: " + tagObj);
      }
      // R.layout.fragment_focus_shop is stored as 129; 128 / 50 = 2.
      case 129: {
        if ("layout/fragment_focus_shop_0".equals(tagObj)) {
          return new FilterListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus_shop is invalid. Received: " + tagObj);
      }
      // Internal id 130 belongs to R.layout.fragment_g_i_s_favorite_layout.
      case 130: {
        if ("layout/fragment_g_i_s_favorite_layout_0".equals(tagObj)) {
          return new GoodsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_g_i_s_favorite_layout is invalid. Received: " + tagObj);
      }
      // R.layout.fragment_g_i_s_recommend_layout maps to 131; (131 - 1) / 50 = 2.
      case 131: {
        if ("layout/fragment_g_i_s_recommend_layout_0".equals(tagObj)) {
          return new GoodsInStockLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_g_i_s_recommend_layout is invalid. Received: " + tagObj);
      }
      // Internal id 132 belongs to R.layout.fragment_global_cart, a fragment layout separate from
      // the activity layout with id 17.
      case 132: {
        if ("layout/fragment_global_cart_0".equals(tagObj)) {
          return new CheckAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_cart is invalid. Received: " + tagObj);
      }
      // R.layout.fragment_global_home is stored as 133.
      case 133: {
        if ("layout/fragment_global_home_0".equals(tagObj)) {
          return new HomeSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_home is invalid. Received: " + tagObj);
      }
      // Internal id 134 comes from R.layout.fragment_global_looking_same; 133 / 50 = 2.
      case 134: {
        if ("layout/fragment_global_looking_same_0".equals(tagObj)) {
          return new SortFilterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_looking_same is invalid. Received: " + tagObj);
      }
      // R.layout.fragment_global_mine maps to 135.
      case 135: {
        if ("layout/fragment_global_mine_0".equals(tagObj)) {
          return new UserCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_mine is invalid. Received: " + tagObj);
      }
      // Internal id 136 belongs to R.layout.fragment_global_sign_in; (136 - 1) / 50 = 2.
      case 136: {
        if ("layout/fragment_global_sign_in_0".equals(tagObj)) {
          return new LoginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_sign_in is invalid. Received: " + tagObj);
      }
      // R.layout.fragment_global_sign_up is stored as 137; its tag differs from id 136's only by
      // up versus in.
      case 137: {
        if ("layout/fragment_global_sign_up_0".equals(tagObj)) {
          return new SignInBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_sign_up is invalid. Received: " + tagObj);
      }
      // Internal id 138 belongs to R.layout.fragment_home_goods_qg.
      case 138: {
        if ("layout/fragment_home_goods_qg_0".equals(tagObj)) {
          return new ItemNameStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_goods_qg is invalid. Received: " + tagObj);
      }
      // R.layout.fragment_home_goods_rs maps to 139; 138 / 50 = 2.
      case 139: {
        if ("layout/fragment_home_goods_rs_0".equals(tagObj)) {
          return new StaggeredGridStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_goods_rs is invalid. Received: " + tagObj);
      }
      // Internal id 140 comes from R.layout.fragment_home_goods_ss_list.
      case 140: {
        if ("layout/fragment_home_goods_ss_list_0".equals(tagObj)) {
          return new StaggeredGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_goods_ss_list is invalid. Received: " + tagObj);
      }
      // R.layout.fragment_home_pro is stored as 141; (141 - 1) / 50 = 2.
      case 141: {
        if ("layout/fragment_home_pro_0".equals(tagObj)) {
          return new HomeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_pro is invalid. Received: " + tagObj);
      }
      // Internal id 142 belongs to R.layout.fragment_looking_same_new_content.
      case 142: {
        if ("layout/fragment_looking_same_new_content_0".equals(tagObj)) {
          return new LookingSameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_looking_same_new_content is invalid. Received: " + tagObj);
      }
      // R.layout.fragment_new_product_tab maps to 143.
      case 143: {
        if ("layout/fragment_new_product_tab_0".equals(tagObj)) {
          return new GoodsFilterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_product_tab is invalid. Received: " + tagObj);
      }
      // Internal id 144 belongs to R.layout.fragment_s_s_o_product_choose; 143 / 50 = 2.
      case 144: {
        if ("layout/fragment_s_s_o_product_choose_0".equals(tagObj)) {
          return new PullRefreshRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_s_s_o_product_choose is invalid. Received: " + tagObj);
      }
      // R.layout.fragment_shop_cart is stored as 145.
      case 145: {
        if ("layout/fragment_shop_cart_0".equals(tagObj)) {
          return new CartFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_cart is invalid. Received: " + tagObj);
      }
      // Internal id 146 comes from R.layout.fragment_shop_center; (146 - 1) / 50 = 2.
      case 146: {
        if ("layout/fragment_shop_center_0".equals(tagObj)) {
          return new ShopMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_center is invalid. Received: " + tagObj);
      }
      // R.layout.fragment_shop_custom maps to 147.
      case 147: {
        if ("layout/fragment_shop_custom_0".equals(tagObj)) {
          return new ShopMainBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_custom is invalid. Received: " + tagObj);
      }
      // Internal id 148 belongs to R.layout.fragment_shop_workbench.
      case 148: {
        if ("layout/fragment_shop_workbench_0".equals(tagObj)) {
          return new ShopWorkbenchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_workbench is invalid. Received: " + tagObj);
      }
      // R.layout.fragment_stall_info is stored as 149, a fragment layout distinct from
      // activity_stall_info (id 57).
      case 149: {
        if ("layout/fragment_stall_info_0".equals(tagObj)) {
          return new StallInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stall_info is invalid. Received: " + tagObj);
      }
      // Internal id 150 belongs to R.layout.fragment_submit_order_shop_express_pro, the last id of
      // this block because 149 / 50 = 2.
      case 150: {
        if ("layout/fragment_submit_order_shop_express_pro_0".equals(tagObj)) {
          return new CheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submit_order_shop_express_pro is invalid. Received: " + tagObj);
      }
      default:
        // Reached only for ids outside 101 to 150, which getDataBinder never sends to this method.
        return null;
    }
  }


    private static final int BINDING_GROUP_COUNT = 9;

    // Creates the binding for layout ids 151 to 200 after checking the view's layout tag.
    private final ViewDataBinding createBinding2(DataBindingComponent component, View view, int layoutId, Object tag) {
        // getDataBinder picks this method when (id - 1) / 50 = 3, which holds from 151 (150 / 50 =
        // 3) up to 200 (199 / 50 = 3).
        switch (layoutId) {
            // Internal id 151, the first of this block, belongs to the express-order fragment
            // layout whose tag is checked below.
            case 151: {
                // The equals call on the literal keeps any non-String tag from matching, and the
                // null tag case was already turned into an exception by getDataBinder.
                if ("layout/fragment_submit_order_vvic_express_0".equals(tag)) {
                    return new OrderSettlementBinding(component, view);
                }
                // A root view tagged for a different layout ends here, so the binding class is
                // never constructed over the wrong view tree.
                throw new IllegalArgumentException("The tag for fragment_submit_order_vvic_express is invalid. Received: " + tag);
            }
            // R.layout.fragment_user is stored as 152; (152 - 1) / 50 = 3.
            case 152: {
                if ("layout/fragment_user_0".equals(tag)) {
                    return new UserCenterBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
            }
            // Internal id 153 belongs to R.layout.global_cart_header_view.
            case 153: {
                if ("layout/global_cart_header_view_0".equals(tag)) {
                    return new EmptyLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for global_cart_header_view is invalid. Received: " + tag);
            }
            // R.layout.global_favorites_filter_tab maps to 154; 153 / 50 = 3.
            case 154: {
                if ("layout/global_favorites_filter_tab_0".equals(tag)) {
                    return new IconItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for global_favorites_filter_tab is invalid. Received: " + tag);
            }
            // Internal id 155 comes from R.layout.global_favorites_header_view.
            case 155: {
                if ("layout/global_favorites_header_view_0".equals(tag)) {
                    return new EmptyStateBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for global_favorites_header_view is invalid. Received: " + tag);
            }
            // R.layout.global_filter_search_layout is stored as 156; (156 - 1) / 50 = 3.
            case 156: {
                if ("layout/global_filter_search_layout_0".equals(tag)) {
                    return new PriceRangeDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for global_filter_search_layout is invalid. Received: " + tag);
            }
            // Internal id 157 belongs to R.layout.global_header_product_search_result.
            case 157: {
                if ("layout/global_header_product_search_result_0".equals(tag)) {
                    return new GlobalHeaderProductSearchResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for global_header_product_search_result is invalid. Received: " + tag);
            }
            // R.layout.global_include_detail_info maps to 158.
            case 158: {
                if ("layout/global_include_detail_info_0".equals(tag)) {
                    return new GoodsMediaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for global_include_detail_info is invalid. Received: " + tag);
            }
            // Internal id 159 belongs to R.layout.global_include_detail_size; 158 / 50 = 3.
            case 159: {
                if ("layout/global_include_detail_size_0".equals(tag)) {
                    return new OrderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for global_include_detail_size is invalid. Received: " + tag);
            }
            // R.layout.goods_in_stock_filter_layout is stored as 160.
            case 160: {
                if ("layout/goods_in_stock_filter_layout_0".equals(tag)) {
                    return new GoodsFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for goods_in_stock_filter_layout is invalid. Received: " + tag);
            }
            // Internal id 161 comes from R.layout.head_global_home_view; (161 - 1) / 50 = 3.
            case 161: {
                if ("layout/head_global_home_view_0".equals(tag)) {
                    return new GlobalBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for head_global_home_view is invalid. Received: " + tag);
            }
            // R.layout.head_home_pro_layout maps to 162.
            case 162: {
                if ("layout/head_home_pro_layout_0".equals(tag)) {
                    return new HomeChannelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for head_home_pro_layout is invalid. Received: " + tag);
            }
            // Internal id 163 belongs to R.layout.head_looking_same_content.
            case 163: {
                if ("layout/head_looking_same_content_0".equals(tag)) {
                    return new PinChaChaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for head_looking_same_content is invalid. Received: " + tag);
            }
            // R.layout.head_return_goods_detail_layout is stored as 164; 163 / 50 = 3.
            case 164: {
                if ("layout/head_return_goods_detail_layout_0".equals(tag)) {
                    return new ShopReturnRateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for head_return_goods_detail_layout is invalid. Received: " + tag);
            }
            // Internal id 165 belongs to R.layout.head_small_orders_channe; the tag literal uses
            // the resource name exactly as spelled.
            case 165: {
                if ("layout/head_small_orders_channe_0".equals(tag)) {
                    return new PushTipsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for head_small_orders_channe is invalid. Received: " + tag);
            }
            // R.layout.head_ss_list_empty maps to 166; (166 - 1) / 50 = 3.
            case 166: {
                if ("layout/head_ss_list_empty_0".equals(tag)) {
                    return new EmptyTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for head_ss_list_empty is invalid. Received: " + tag);
            }
            // Internal id 167 comes from R.layout.head_stall_search_result_layout.
            case 167: {
                if ("layout/head_stall_search_result_layout_0".equals(tag)) {
                    return new EmptyViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for head_stall_search_result_layout is invalid. Received: " + tag);
            }
            // R.layout.head_strength_quality_en is stored as 168.
            case 168: {
                if ("layout/head_strength_quality_en_0".equals(tag)) {
                    return new StrengthQualityFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for head_strength_quality_en is invalid. Received: " + tag);
            }
            // Internal id 169 belongs to R.layout.header_product_search_result_layout; 168 / 50 =
            // 3.
            case 169: {
                if ("layout/header_product_search_result_layout_0".equals(tag)) {
                    return new ShopStrengthItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for header_product_search_result_layout is invalid. Received: " + tag);
            }
            // R.layout.helper_after_sales_order_state maps to 170.
            case 170: {
                if ("layout/helper_after_sales_order_state_0".equals(tag)) {
                    return new HelperAfterSalesOrderStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for helper_after_sales_order_state is invalid. Received: " + tag);
            }
            // Internal id 171, a helper layout whose exact tag must be on the root; (171 - 1) / 50
            // = 3.
            case 171: {
                if ("layout/helper_vvic_industrial_belt_0".equals(tag)) {
                    return new MarketFloorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for helper_vvic_industrial_belt is invalid. Received: " + tag);
            }
            // Internal id 172, the goods variant next to id 171; its tag has an extra _goods
            // segment, so the two never match each other.
            case 172: {
                if ("layout/helper_vvic_industrial_belt_goods_0".equals(tag)) {
                    return new IndustrialBeltMarketBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for helper_vvic_industrial_belt_goods is invalid. Received: " + tag);
            }
            // R.layout.home_item_old_stall is stored as 173.
            case 173: {
                if ("layout/home_item_old_stall_0".equals(tag)) {
                    return new StallCardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_old_stall is invalid. Received: " + tag);
            }
            // Internal id 174 belongs to R.layout.home_new_style_item; 173 / 50 = 3.
            case 174: {
                if ("layout/home_new_style_item_0".equals(tag)) {
                    return new GoodsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_new_style_item is invalid. Received: " + tag);
            }
            // R.layout.home_quick_entrance_item maps to 175.
            case 175: {
                if ("layout/home_quick_entrance_item_0".equals(tag)) {
                    return new LottieRedDotBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_quick_entrance_item is invalid. Received: " + tag);
            }
            // Internal id 176 comes from R.layout.home_stall_stock_remind_layout; (176 - 1) / 50 =
            // 3.
            case 176: {
                if ("layout/home_stall_stock_remind_layout_0".equals(tag)) {
                    return new StallStockBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_stall_stock_remind_layout is invalid. Received: " + tag);
            }
            // R.layout.include_client_detail_layout is stored as 177.
            case 177: {
                if ("layout/include_client_detail_layout_0".equals(tag)) {
                    return new SpannableTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_client_detail_layout is invalid. Received: " + tag);
            }
            // Internal id 178 belongs to R.layout.include_home_tab_bar.
            case 178: {
                if ("layout/include_home_tab_bar_0".equals(tag)) {
                    return new SelectableTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_home_tab_bar is invalid. Received: " + tag);
            }
            // R.layout.include_im_msg maps to 179; 178 / 50 = 3.
            case 179: {
                if ("layout/include_im_msg_0".equals(tag)) {
                    return new ContactImBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_im_msg is invalid. Received: " + tag);
            }
            // Internal id 180 belongs to R.layout.include_indicator_descriptor_layout.
            case 180: {
                if ("layout/include_indicator_descriptor_layout_0".equals(tag)) {
                    return new CardTextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_indicator_descriptor_layout is invalid. Received: " + tag);
            }
            // R.layout.include_item_shop_rank is stored as 181; (181 - 1) / 50 = 3.
            case 181: {
                if ("layout/include_item_shop_rank_0".equals(tag)) {
                    return new ShopRankingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_item_shop_rank is invalid. Received: " + tag);
            }
            // Internal id 182 comes from R.layout.include_item_stall_stock_remind.
            case 182: {
                if ("layout/include_item_stall_stock_remind_0".equals(tag)) {
                    return new UnitTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_item_stall_stock_remind is invalid. Received: " + tag);
            }
            // R.layout.include_r_r_s_item_data maps to 183.
            case 183: {
                if ("layout/include_r_r_s_item_data_0".equals(tag)) {
                    return new TitleSubtitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_r_r_s_item_data is invalid. Received: " + tag);
            }
            // Internal id 184 belongs to R.layout.include_shop_center_tab; 183 / 50 = 3.
            case 184: {
                if ("layout/include_shop_center_tab_0".equals(tag)) {
                    return new DualTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_shop_center_tab is invalid. Received: " + tag);
            }
            // R.layout.include_shop_center_workbench_head is stored as 185.
            case 185: {
                if ("layout/include_shop_center_workbench_head_0".equals(tag)) {
                    return new ShopInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_shop_center_workbench_head is invalid. Received: " + tag);
            }
            // Internal id 186 belongs to R.layout.include_shop_custom_tab; (186 - 1) / 50 = 3.
            case 186: {
                if ("layout/include_shop_custom_tab_0".equals(tag)) {
                    return new LinearItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_shop_custom_tab is invalid. Received: " + tag);
            }
            // R.layout.include_shop_workbench_credit_status maps to 187.
            case 187: {
                if ("layout/include_shop_workbench_credit_status_0".equals(tag)) {
                    return new CreditDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_shop_workbench_credit_status is invalid. Received: " + tag);
            }
            // Internal id 188 comes from R.layout.include_spilt_order_product; the literal matches
            // the resource name's spelling.
            case 188: {
                if ("layout/include_spilt_order_product_0".equals(tag)) {
                    return new OrderSkuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_spilt_order_product is invalid. Received: " + tag);
            }
            // R.layout.item_apply_for_after_progress is stored as 189; 188 / 50 = 3.
            case 189: {
                if ("layout/item_apply_for_after_progress_0".equals(tag)) {
                    return new ProcessItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_apply_for_after_progress is invalid. Received: " + tag);
            }
            // Internal id 190 belongs to R.layout.item_bulk_upload_item_layout.
            case 190: {
                if ("layout/item_bulk_upload_item_layout_0".equals(tag)) {
                    return new GoodsItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bulk_upload_item_layout is invalid. Received: " + tag);
            }
            // R.layout.item_c_m_set_return_ratio maps to 191, an item layout separate from the
            // dialog with id 81.
            case 191: {
                if ("layout/item_c_m_set_return_ratio_0".equals(tag)) {
                    return new TagValueBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_c_m_set_return_ratio is invalid. Received: " + tag);
            }
            // Internal id 192 belongs to R.layout.item_change_order_sso_layout; (192 - 1) / 50 =
            // 3.
            case 192: {
                if ("layout/item_change_order_sso_layout_0".equals(tag)) {
                    return new GoodsItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_change_order_sso_layout is invalid. Received: " + tag);
            }
            // R.layout.item_child_clothes_banner_goods_layout is stored as 193.
            case 193: {
                if ("layout/item_child_clothes_banner_goods_layout_0".equals(tag)) {
                    return new GoodsCardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_child_clothes_banner_goods_layout is invalid. Received: " + tag);
            }
            // Internal id 194 comes from R.layout.item_child_clothes_banner_layout; it lacks the
            // _goods part of id 193's tag.
            case 194: {
                if ("layout/item_child_clothes_banner_layout_0".equals(tag)) {
                    return new ShopCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_child_clothes_banner_layout is invalid. Received: " + tag);
            }
            // R.layout.item_choose_qc_server_layout maps to 195; 194 / 50 = 3.
            case 195: {
                if ("layout/item_choose_qc_server_layout_0".equals(tag)) {
                    return new GoodsItemBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for item_choose_qc_server_layout is invalid. Received: " + tag);
            }
            // Internal id 196 belongs to R.layout.item_clients_manage_all.
            case 196: {
                if ("layout/item_clients_manage_all_0".equals(tag)) {
                    return new ChannelCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_clients_manage_all is invalid. Received: " + tag);
            }
            // R.layout.item_collection_same_ad is stored as 197; (197 - 1) / 50 = 3.
            case 197: {
                if ("layout/item_collection_same_ad_0".equals(tag)) {
                    return new GoodsPriceItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_collection_same_ad is invalid. Received: " + tag);
            }
            // Internal id 198 belongs to R.layout.item_comment_details_images.
            case 198: {
                if ("layout/item_comment_details_images_0".equals(tag)) {
                    return new ImageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_comment_details_images is invalid. Received: " + tag);
            }
            // R.layout.item_comment_details_layout maps to 199.
            case 199: {
                if ("layout/item_comment_details_layout_0".equals(tag)) {
                    return new CommentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_comment_details_layout is invalid. Received: " + tag);
            }
            // Internal id 200 comes from R.layout.item_coupon_type_action_layout, the top of this
            // block, since 199 / 50 = 3 and 200 / 50 = 4.
            case 200: {
                if ("layout/item_coupon_type_action_layout_0".equals(tag)) {
                    return new SelectItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_coupon_type_action_layout is invalid. Received: " + tag);
            }
            default:
                // Only ids outside 151 to 200 reach this default, and the dispatch in
                // getDataBinder never sends them here.
                return null;
        }
    }

  private static final int LAYOUT_ITEMQGINDUSTRIAL = 10;

  // Layout ids 201 to 250: checks the root view's tag and creates the matching binding.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // getDataBinder picks this method when (id - 1) / 50 = 4, that is for ids 201 (200 / 50)
    // through 250 (249 / 50).
    switch(layoutId) {
      // R.layout.item_credit_instructions_ is stored as 201, the first id of this block.
      case  201:{
        // The layout name already ends in an underscore, so appending _0 gives the double
        // underscore in this tag; a tag built with one underscore would not match.
        if ("layout/item_credit_instructions__0".equals(tag)) {
          return new InstructionBinding(component, view);
        }
        // Any tag other than the exact string above, including a single-underscore form, leads to
        // this exception.
        throw new IllegalArgumentException("The tag for item_credit_instructions_ is invalid. Received: " + tag);
      }
      // Internal id 202 belongs to R.layout.item_debut_introduce_detail_layout; (202 - 1) / 50 =
      // 4.
      case  202:{
        if ("layout/item_debut_introduce_detail_layout_0".equals(tag)) {
          return new ArrowCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_debut_introduce_detail_layout is invalid. Received: " + tag);
      }
      // R.layout.item_debut_introduce_layout maps to 203; it lacks the _detail part of id 202's
      // tag.
      case  203:{
        if ("layout/item_debut_introduce_layout_0".equals(tag)) {
          return new IntroduceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_debut_introduce_layout is invalid. Received: " + tag);
      }
      // Internal id 204 comes from R.layout.item_debut_style_layout.
      case  204:{
        if ("layout/item_debut_style_layout_0".equals(tag)) {
          return new StandardProductItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_debut_style_layout is invalid. Received: " + tag);
      }
      // R.layout.item_detail_evaluate is stored as 205; 204 / 50 = 4.
      case  205:{
        if ("layout/item_detail_evaluate_0".equals(tag)) {
          return new StarRatingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_evaluate is invalid. Received: " + tag);
      }
      // Internal id 206 belongs to R.layout.item_first_ad_grid_layout.
      case  206:{
        if ("layout/item_first_ad_grid_layout_0".equals(tag)) {
          return new GoodsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_ad_grid_layout is invalid. Received: " + tag);
      }
      // R.layout.item_first_ad_linear_layout maps to 207; (207 - 1) / 50 = 4.
      case  207:{
        if ("layout/item_first_ad_linear_layout_0".equals(tag)) {
          return new AdGoodsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_ad_linear_layout is invalid. Received: " + tag);
      }
      // Internal id 208 belongs to R.layout.item_focus_old_shop_layout.
      case  208:{
        if ("layout/item_focus_old_shop_layout_0".equals(tag)) {
          return new NewestShopCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_old_shop_layout is invalid. Received: " + tag);
      }
      // R.layout.item_global_cart_invalid_product is stored as 209.
      case  209:{
        if ("layout/item_global_cart_invalid_product_0".equals(tag)) {
          return new InvalidGoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_cart_invalid_product is invalid. Received: " + tag);
      }
      // Internal id 210 comes from R.layout.item_global_cart_invalid_section; 209 / 50 = 4.
      case  210:{
        if ("layout/item_global_cart_invalid_section_0".equals(tag)) {
          return new InvalidProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_cart_invalid_section is invalid. Received: " + tag);
      }
      // R.layout.item_global_cart_product maps to 211.
      case  211:{
        if ("layout/item_global_cart_product_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_cart_product is invalid. Received: " + tag);
      }
      // Internal id 212 belongs to R.layout.item_global_cart_shop; (212 - 1) / 50 = 4.
      case  212:{
        if ("layout/item_global_cart_shop_0".equals(tag)) {
          return new ShopItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_cart_shop is invalid. Received: " + tag);
      }
      // R.layout.item_global_currency is stored as 213, the item layout used alongside the
      // activity with id 18.
      case  213:{
        if ("layout/item_global_currency_0".equals(tag)) {
          return new NameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_currency is invalid. Received: " + tag);
      }
      // Internal id 214 belongs to R.layout.item_global_favorites.
      case  214:{
        if ("layout/item_global_favorites_0".equals(tag)) {
          return new FavoritesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_favorites is invalid. Received: " + tag);
      }
      // R.layout.item_global_home maps to 215; 214 / 50 = 4.
      case  215:{
        if ("layout/item_global_home_0".equals(tag)) {
          return new GoodsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_home is invalid. Received: " + tag);
      }
      // Internal id 216 comes from R.layout.item_global_language.
      case  216:{
        if ("layout/item_global_language_0".equals(tag)) {
          return new NameTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_language is invalid. Received: " + tag);
      }
      // R.layout.item_home_broadcast is stored as 217; (217 - 1) / 50 = 4.
      case  217:{
        if ("layout/item_home_broadcast_0".equals(tag)) {
          return new OneTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_broadcast is invalid. Received: " + tag);
      }
      // Internal id 218 belongs to R.layout.item_home_channel_layout.
      case  218:{
        if ("layout/item_home_channel_layout_0".equals(tag)) {
          return new ChannelListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_channel_layout is invalid. Received: " + tag);
      }
      // R.layout.item_home_goods_qg_layout maps to 219.
      case  219:{
        if ("layout/item_home_goods_qg_layout_0".equals(tag)) {
          return new IndustrialProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_goods_qg_layout is invalid. Received: " + tag);
      }
      // Internal id 220 belongs to R.layout.item_home_goods_ss_layout; 219 / 50 = 4.
      case  220:{
        if ("layout/item_home_goods_ss_layout_0".equals(tag)) {
          return new GoodsGridCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_goods_ss_layout is invalid. Received: " + tag);
      }
      // R.layout.item_home_growth_advanced is stored as 221.
      case  221:{
        if ("layout/item_home_growth_advanced_0".equals(tag)) {
          return new FlagDetailCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_growth_advanced is invalid. Received: " + tag);
      }
      // Internal id 222 comes from R.layout.item_home_growth_secrets; (222 - 1) / 50 = 4.
      case  222:{
        if ("layout/item_home_growth_secrets_0".equals(tag)) {
          return new DiscountTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_growth_secrets is invalid. Received: " + tag);
      }
      // R.layout.item_home_new_style maps to 223, a different key from home_new_style_item (id
      // 174).
      case  223:{
        if ("layout/item_home_new_style_0".equals(tag)) {
          return new HomeGoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_new_style is invalid. Received: " + tag);
      }
      // Internal id 224 belongs to R.layout.item_im_custom_order_message.
      case  224:{
        if ("layout/item_im_custom_order_message_0".equals(tag)) {
          return new CustomTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_custom_order_message is invalid. Received: " + tag);
      }
      // R.layout.item_im_invoice_inquiry_message is stored as 225; 224 / 50 = 4.
      case  225:{
        if ("layout/item_im_invoice_inquiry_message_0".equals(tag)) {
          return new OrderRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_invoice_inquiry_message is invalid. Received: " + tag);
      }
      // Internal id 226 belongs to R.layout.item_im_order_inquiry_message.
      case  226:{
        if ("layout/item_im_order_inquiry_message_0".equals(tag)) {
          return new OrderGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_order_inquiry_message is invalid. Received: " + tag);
      }
      // R.layout.item_im_product_inquiry_message maps to 227; (227 - 1) / 50 = 4.
      case  227:{
        if ("layout/item_im_product_inquiry_message_0".equals(tag)) {
          return new GoodsSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_product_inquiry_message is invalid. Received: " + tag);
      }
      // Internal id 228 comes from R.layout.item_industrial_belt.
      case  228:{
        if ("layout/item_industrial_belt_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_industrial_belt is invalid. Received: " + tag);
      }
      // R.layout.item_industrial_tow is stored as 229.
      case  229:{
        if ("layout/item_industrial_tow_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_industrial_tow is invalid. Received: " + tag);
      }
      // Internal id 230 belongs to R.layout.item_industrial_tow_goode; the literal keeps the
      // resource name's spelling, and the extra segment separates it from id 229.
      case  230:{
        if ("layout/item_industrial_tow_goode_0".equals(tag)) {
          return new OneTextAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_industrial_tow_goode is invalid. Received: " + tag);
      }
      // R.layout.item_market_by_industrial maps to 231; 230 / 50 = 4.
      case  231:{
        if ("layout/item_market_by_industrial_0".equals(tag)) {
          return new CheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market_by_industrial is invalid. Received: " + tag);
      }
      // Internal id 232 belongs to R.layout.item_market_shop_layout.
      case  232:{
        if ("layout/item_market_shop_layout_0".equals(tag)) {
          return new ShopInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market_shop_layout is invalid. Received: " + tag);
      }
      // R.layout.item_market_shop_similar_ad is stored as 233; (233 - 1) / 50 = 4.
      case  233:{
        if ("layout/item_market_shop_similar_ad_0".equals(tag)) {
          return new MarketSameShopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market_shop_similar_ad is invalid. Received: " + tag);
      }
      // Internal id 234 comes from R.layout.item_more_same_product_layout.
      case  234:{
        if ("layout/item_more_same_product_layout_0".equals(tag)) {
          return new GoodsCardBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_same_product_layout is invalid. Received: " + tag);
      }
      // R.layout.item_my_comment_layout maps to 235.
      case  235:{
        if ("layout/item_my_comment_layout_0".equals(tag)) {
          return new CommentOrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_comment_layout is invalid. Received: " + tag);
      }
      // Internal id 236 belongs to R.layout.item_new_function; 235 / 50 = 4.
      case  236:{
        if ("layout/item_new_function_0".equals(tag)) {
          return new BroadcastItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_function is invalid. Received: " + tag);
      }
      // R.layout.item_new_user_bible_layout is stored as 237.
      case  237:{
        if ("layout/item_new_user_bible_layout_0".equals(tag)) {
          return new TagNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_user_bible_layout is invalid. Received: " + tag);
      }
      // Internal id 238 belongs to R.layout.item_newest_big_card_layout; (238 - 1) / 50 = 4.
      case  238:{
        if ("layout/item_newest_big_card_layout_0".equals(tag)) {
          return new SdGoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newest_big_card_layout is invalid. Received: " + tag);
      }
      // R.layout.item_order_delivery_progress_layout maps to 239, the item layout next to the
      // dialog with id 100.
      case  239:{
        if ("layout/item_order_delivery_progress_layout_0".equals(tag)) {
          return new TimeLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_delivery_progress_layout is invalid. Received: " + tag);
      }
      // Internal id 240 comes from R.layout.item_payment_promote_budget_layout.
      case  240:{
        if ("layout/item_payment_promote_budget_layout_0".equals(tag)) {
          return new PayMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_promote_budget_layout is invalid. Received: " + tag);
      }
      // R.layout.item_product_ranking_v2 is stored as 241; 240 / 50 = 4.
      case  241:{
        if ("layout/item_product_ranking_v2_0".equals(tag)) {
          return new RankingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_ranking_v2 is invalid. Received: " + tag);
      }
      // Internal id 242 belongs to R.layout.item_product_take_down_h.
      case  242:{
        if ("layout/item_product_take_down_h_0".equals(tag)) {
          return new TakeDownListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_take_down_h is invalid. Received: " + tag);
      }
      // R.layout.item_product_take_down_n maps to 243; its tag differs from id 242's in one
      // letter, which equals still tells apart.
      case  243:{
        if ("layout/item_product_take_down_n_0".equals(tag)) {
          return new ItemProductTakeDownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_take_down_n is invalid. Received: " + tag);
      }
      // Internal id 244 belongs to R.layout.item_qc_fail_reason_layout.
      case  244:{
        if ("layout/item_qc_fail_reason_layout_0".equals(tag)) {
          return new ItemQcInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qc_fail_reason_layout is invalid. Received: " + tag);
      }
      // R.layout.item_qg_industrial is stored as 245; (245 - 1) / 50 = 4.
      case  245:{
        if ("layout/item_qg_industrial_0".equals(tag)) {
          return new CardNameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qg_industrial is invalid. Received: " + tag);
      }
      // Internal id 246 comes from R.layout.item_recommend_divide_layout.
      case  246:{
        if ("layout/item_recommend_divide_layout_0".equals(tag)) {
          return new DividerTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_divide_layout is invalid. Received: " + tag);
      }
      // R.layout.item_s_o_d_f_coupon maps to 247.
      case  247:{
        if ("layout/item_s_o_d_f_coupon_0".equals(tag)) {
          return new ItemSODFCoupon(component, view);
        }
        throw new IllegalArgumentException("The tag for item_s_o_d_f_coupon is invalid. Received: " + tag);
      }
      // Internal id 248 belongs to R.layout.item_s_o_d_f_coupon_qghy; 247 / 50 = 4.
      case  248:{
        if ("layout/item_s_o_d_f_coupon_qghy_0".equals(tag)) {
          return new ItemCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_s_o_d_f_coupon_qghy is invalid. Received: " + tag);
      }
      // R.layout.item_s_o_d_f_coupon_unuse is stored as 249.
      case  249:{
        if ("layout/item_s_o_d_f_coupon_unuse_0".equals(tag)) {
          return new ItemCouponBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_s_o_d_f_coupon_unuse is invalid. Received: " + tag);
      }
      // Internal id 250 belongs to R.layout.item_s_o_d_f_order, the last id here, since 249 / 50 =
      // 4 while 250 / 50 = 5.
      case  250:{
        if ("layout/item_s_o_d_f_order_0".equals(tag)) {
          return new OrderDiscountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_s_o_d_f_order is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 201 to 250, which the dispatch never sends to this method.
    return null;
  }

    private static final int LAYOUT_ID_11 = 11;

    // Creates the binding for layout ids 251 to 300 after checking the root view's tag.
    private final ViewDataBinding createLayoutBinding3(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        // getDataBinder picks this method when (id - 1) / 50 = 5, covering ids 251 to 300; the
        // arms below have no braces or break, so each must end in return or throw.
        switch (i) {
            // R.layout.item_s_o_d_f_order_tab is stored as 251, the first id of this block.
            case 251:
                // The literal receiver makes any non-String obj fail the match instead of raising
                // a cast error.
                if ("layout/item_s_o_d_f_order_tab_0".equals(obj)) {
                    return new OrderNameDividerBinding(dataBindingComponent, view);
                }
                // The throw also ends this arm; without it control would fall through into case
                // 252, because this switch uses no break statements.
                throw new IllegalArgumentException("The tag for item_s_o_d_f_order_tab is invalid. Received: " + obj);
            // Internal id 252 belongs to R.layout.item_sd_goods_captured_image_layout; (252 - 1) /
            // 50 = 5.
            case 252:
                if ("layout/item_sd_goods_captured_image_layout_0".equals(obj)) {
                    return new GoodsMediaItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sd_goods_captured_image_layout is invalid. Received: " + obj);
            // R.layout.item_sd_goods_captured_video maps to 253, the video counterpart of id 252.
            case 253:
                if ("layout/item_sd_goods_captured_video_0".equals(obj)) {
                    return new GoodsMediaItemBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sd_goods_captured_video is invalid. Received: " + obj);
            // Internal id 254 comes from R.layout.item_search_result_operation_grid.
            case 254:
                if ("layout/item_search_result_operation_grid_0".equals(obj)) {
                    return new TitleSubtitleButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_result_operation_grid is invalid. Received: " + obj);
            // R.layout.item_search_result_operation_line is stored as 255; its tag differs from id
            // 254's only in line versus grid.
            case 255:
                if ("layout/item_search_result_operation_line_0".equals(obj)) {
                    return new TitleSubtitleButtonBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_result_operation_line is invalid. Received: " + obj);
            // Internal id 256 belongs to R.layout.item_shop_cart_order_minimum_goods; (256 - 1) /
            // 50 = 5.
            case 256:
                if ("layout/item_shop_cart_order_minimum_goods_0".equals(obj)) {
                    return new ItemProductOrderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_cart_order_minimum_goods is invalid. Received: " + obj);
            // R.layout.item_shop_cart_order_minimum_sku maps to 257.
            case 257:
                if ("layout/item_shop_cart_order_minimum_sku_0".equals(obj)) {
                    return new SkuItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_cart_order_minimum_sku is invalid. Received: " + obj);
            // Internal id 258 belongs to R.layout.item_shop_cart_product.
            case 258:
                if ("layout/item_shop_cart_product_0".equals(obj)) {
                    return new ShopCartProductBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_cart_product is invalid. Received: " + obj);
            // R.layout.item_shop_cart_product_invalid is stored as 259; 258 / 50 = 5.
            case 259:
                if ("layout/item_shop_cart_product_invalid_0".equals(obj)) {
                    return new GoodsInvalidBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_cart_product_invalid is invalid. Received: " + obj);
            // Internal id 260 comes from R.layout.item_shop_custom_task.
            case 260:
                if ("layout/item_shop_custom_task_0".equals(obj)) {
                    return new ShopCustomTaskBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_custom_task is invalid. Received: " + obj);
            // R.layout.item_shop_express_product maps to 261; (261 - 1) / 50 = 5.
            case 261:
                if ("layout/item_shop_express_product_0".equals(obj)) {
                    return new OrderSkuBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_express_product is invalid. Received: " + obj);
            // Internal id 262 belongs to R.layout.item_shop_express_product_invalid.
            case 262:
                if ("layout/item_shop_express_product_invalid_0".equals(obj)) {
                    return new ItemOrderProductBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_express_product_invalid is invalid. Received: " + obj);
            // R.layout.item_shop_return_label_by_shop is stored as 263.
            case 263:
                if ("layout/item_shop_return_label_by_shop_0".equals(obj)) {
                    return new ReturnGoodsPendingBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_return_label_by_shop is invalid. Received: " + obj);
            // Internal id 264 belongs to R.layout.item_similar_shop_ad; 263 / 50 = 5.
            case 264:
                if ("layout/item_similar_shop_ad_0".equals(obj)) {
                    return new SimilarShopItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_shop_ad is invalid. Received: " + obj);
            // R.layout.item_similar_stall_view maps to 265.
            case 265:
                if ("layout/item_similar_stall_view_0".equals(obj)) {
                    return new ShopCardListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_stall_view is invalid. Received: " + obj);
            // Internal id 266 comes from R.layout.item_special_offer_channel, the item layout next
            // to the activity with id 54.
            case 266:
                if ("layout/item_special_offer_channel_0".equals(obj)) {
                    return new GoodsInStockItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_special_offer_channel is invalid. Received: " + obj);
            // R.layout.item_split_order_sku_layout is stored as 267; (267 - 1) / 50 = 5.
            case 267:
                if ("layout/item_split_order_sku_layout_0".equals(obj)) {
                    return new IncludeOrderSkuBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_split_order_sku_layout is invalid. Received: " + obj);
            // Internal id 268 belongs to R.layout.item_sr_ad_divider.
            case 268:
                if ("layout/item_sr_ad_divider_0".equals(obj)) {
                    return new DividerTitleBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_ad_divider is invalid. Received: " + obj);
            // R.layout.item_sr_ad_product maps to 269; 268 / 50 = 5.
            case 269:
                if ("layout/item_sr_ad_product_0".equals(obj)) {
                    return new ProductBaseViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_ad_product is invalid. Received: " + obj);
            // Internal id 270 belongs to R.layout.item_sr_first_ad_grid.
            case 270:
                if ("layout/item_sr_first_ad_grid_0".equals(obj)) {
                    return new GoodsCardBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_first_ad_grid is invalid. Received: " + obj);
            // R.layout.item_sr_first_ad_line is stored as 271.
            case 271:
                if ("layout/item_sr_first_ad_line_0".equals(obj)) {
                    return new GoodsCardBinding4(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_first_ad_line is invalid. Received: " + obj);
            // Internal id 272 comes from R.layout.item_sr_old_stall_grid; (272 - 1) / 50 = 5.
            case 272:
                if ("layout/item_sr_old_stall_grid_0".equals(obj)) {
                    return new GoodsCardBinding5(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_old_stall_grid is invalid. Received: " + obj);
            // R.layout.item_sr_old_stall_line maps to 273.
            case 273:
                if ("layout/item_sr_old_stall_line_0".equals(obj)) {
                    return new ItemSrOldStallLineBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_old_stall_line is invalid. Received: " + obj);
            // Internal id 274 belongs to R.layout.item_sr_product_grid.
            case 274:
                if ("layout/item_sr_product_grid_0".equals(obj)) {
                    return new ProductCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_product_grid is invalid. Received: " + obj);
            // R.layout.item_sr_product_line is stored as 275; 274 / 50 = 5.
            case 275:
                if ("layout/item_sr_product_line_0".equals(obj)) {
                    return new ItemProductSearchBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_product_line is invalid. Received: " + obj);
            // Internal id 276 belongs to R.layout.item_sr_topic_cpc_grid.
            case 276:
                if ("layout/item_sr_topic_cpc_grid_0".equals(obj)) {
                    return new TopicCpcBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_topic_cpc_grid is invalid. Received: " + obj);
            // R.layout.item_sr_topic_cpc_line maps to 277; (277 - 1) / 50 = 5.
            case 277:
                if ("layout/item_sr_topic_cpc_line_0".equals(obj)) {
                    return new TopicGridBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_topic_cpc_line is invalid. Received: " + obj);
            // Internal id 278 comes from R.layout.item_sr_topic_grid, whose tag lacks the _cpc
            // segment of id 276.
            case 278:
                if ("layout/item_sr_topic_grid_0".equals(obj)) {
                    return new SearchTopicBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_topic_grid is invalid. Received: " + obj);
            // R.layout.item_sr_topic_line is stored as 279.
            case 279:
                if ("layout/item_sr_topic_line_0".equals(obj)) {
                    return new SearchTopicBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_topic_line is invalid. Received: " + obj);
            // Internal id 280 belongs to R.layout.item_ss_category; 279 / 50 = 5.
            case 280:
                if ("layout/item_ss_category_0".equals(obj)) {
                    return new ItemIconNameBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_ss_category is invalid. Received: " + obj);
            // R.layout.item_ss_category_small maps to 281.
            case 281:
                if ("layout/item_ss_category_small_0".equals(obj)) {
                    return new SingleTextBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_ss_category_small is invalid. Received: " + obj);
            // Internal id 282 belongs to R.layout.item_stall_enter_voucher; (282 - 1) / 50 = 5.
            case 282:
                if ("layout/item_stall_enter_voucher_0".equals(obj)) {
                    return new ClearableIconBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_stall_enter_voucher is invalid. Received: " + obj);
            // R.layout.item_stall_home_linear_layout is stored as 283.
            case 283:
                if ("layout/item_stall_home_linear_layout_0".equals(obj)) {
                    return new ItemStallHomeLinearLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_stall_home_linear_layout is invalid. Received: " + obj);
            // Internal id 284 comes from R.layout.item_stall_site_select_layout.
            case 284:
                if ("layout/item_stall_site_select_layout_0".equals(obj)) {
                    return new TitleNewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_stall_site_select_layout is invalid. Received: " + obj);
            // R.layout.item_standard_filter_select maps to 285; 284 / 50 = 5.
            case 285:
                if ("layout/item_standard_filter_select_0".equals(obj)) {
                    return new SingleTextBinding4(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_standard_filter_select is invalid. Received: " + obj);
            // Internal id 286 belongs to R.layout.item_standard_global_filter_select, whose tag
            // has the extra _global segment.
            case 286:
                if ("layout/item_standard_global_filter_select_0".equals(obj)) {
                    return new StandardGlobalFilterSelectBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_standard_global_filter_select is invalid. Received: " + obj);
            // R.layout.item_strength_newest_layout is stored as 287; (287 - 1) / 50 = 5.
            case 287:
                if ("layout/item_strength_newest_layout_0".equals(obj)) {
                    return new StandardProductItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_strength_newest_layout is invalid. Received: " + obj);
            // Internal id 288 belongs to R.layout.item_strength_quality_en_layout.
            case 288:
                if ("layout/item_strength_quality_en_layout_0".equals(obj)) {
                    return new ProductCardBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_strength_quality_en_layout is invalid. Received: " + obj);
            // R.layout.item_submit_order_shop_express_invalid maps to 289.
            case 289:
                if ("layout/item_submit_order_shop_express_invalid_0".equals(obj)) {
                    return new OrderSkuBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_submit_order_shop_express_invalid is invalid. Received: " + obj);
            // Internal id 290 comes from R.layout.item_submit_order_shop_express_pos; 289 / 50 =
            // 5.
            case 290:
                if ("layout/item_submit_order_shop_express_pos_0".equals(obj)) {
                    return new DeliveryInfoBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_submit_order_shop_express_pos is invalid. Received: " + obj);
            // R.layout.item_view_platform_id is stored as 291, the item layout next to the dialog
            // with id 124.
            case 291:
                if ("layout/item_view_platform_id_0".equals(obj)) {
                    return new ShopGoodsIdBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_view_platform_id is invalid. Received: " + obj);
            // Internal id 292 belongs to R.layout.item_view_platform_type; (292 - 1) / 50 = 5.
            case 292:
                if ("layout/item_view_platform_type_0".equals(obj)) {
                    return new PlatformDataBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_view_platform_type is invalid. Received: " + obj);
            // Internal id 293, an order-detail goods item layout whose exact tag is required
            // below.
            case 293:
                if ("layout/item_vvic_order_detail_goods_layout_0".equals(obj)) {
                    return new GoodsCardBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vvic_order_detail_goods_layout is invalid. Received: " + obj);
            // Internal id 294, the order-detail same-item layout; it differs from id 293's tag
            // only in one word.
            case 294:
                if ("layout/item_vvic_order_detail_same_layout_0".equals(obj)) {
                    return new ItemVvicOrderDetailSameLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vvic_order_detail_same_layout is invalid. Received: " + obj);
            // Internal id 295, an order item layout; 294 / 50 = 5 keeps it in this block.
            case 295:
                if ("layout/item_vvic_order_layout_0".equals(obj)) {
                    return new OrderItemBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vvic_order_layout is invalid. Received: " + obj);
            // Internal id 296, a property item layout; (296 - 1) / 50 = 5.
            case 296:
                if ("layout/item_vvic_property_0".equals(obj)) {
                    return new PropertyItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vvic_property is invalid. Received: " + obj);
            // R.layout.layout_change_order_item is stored as 297.
            case 297:
                if ("layout/layout_change_order_item_0".equals(obj)) {
                    return new SkuSameGoodsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_change_order_item is invalid. Received: " + obj);
            // Internal id 298 belongs to R.layout.layout_change_order_new_header; 297 / 50 = 5.
            case 298:
                if ("layout/layout_change_order_new_header_0".equals(obj)) {
                    return new AddressDeliveryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_change_order_new_header is invalid. Received: " + obj);
            // R.layout.layout_change_order_same_item maps to 299.
            case 299:
                if ("layout/layout_change_order_same_item_0".equals(obj)) {
                    return new SkuSelectorBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_change_order_same_item is invalid. Received: " + obj);
            // Internal id 300 comes from R.layout.layout_changed_order_item, the top of this
            // block, since 299 / 50 = 5 and 300 / 50 = 6.
            case 300:
                if ("layout/layout_changed_order_item_0".equals(obj)) {
                    return new SkuEditItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_changed_order_item is invalid. Received: " + obj);
            default:
                // Reached only for ids outside 251 to 300, which getDataBinder never sends here.
                return null;
        }
    }

  private static final int LAYOUT_STALLEXPENDINFOACTIVITY = 1;

  private static final int LAYOUT_ACTIVITY_STALL_INFO = 2;

  private static final int LAYOUT_ADD_VERIFY_ACCOUNT = 3;

  private static final int LAYOUT_VERIFY_ACCOUNT_MANAGE_FILED = 4;

  private static final int LAYOUT_ADD_BANK_CARD = 5;

  private static final int LAYOUT_CAPTCHA = 6;

  private static final int LAYOUT_ACTIVITY_BIND_THIRD = 7;

  private static final int LAYOUT_ACTIVITY_MELCPLOSTLIST = 8;

  private static final int LAYOUT_ACTIVITY_MYSTATION = 10;

  private static final int LAYOUT_ACTIVITY_NOTIFICATION = 11;

  private static final int LAYOUT_ACTIVITY_ORDER = 12;

  /**
   * Handles internal ids 301 to 347, for which getDataBinder computes (id - 1) / 50 = 6; the block
   * could hold ids up to 350, but LAYOUT_ID_MAP stops at 347.
   */
  private final ViewDataBinding createLayoutBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // No default arm here either; an unmatched id leaves the switch and returns null.
    switch(internalId) {
      // R.layout.layout_looking_same_new_tab is stored as 301, the first id of this block.
      case 301: {
        // As in the other helpers, the literal is the receiver, so a tag of another type fails the
        // match without a cast.
        if ("layout/layout_looking_same_new_tab_0".equals(tag)) {
          return new LayoutLookingSameNewTabBinding(component, view);
        }
        // A view carrying another layout's tag stops here, and the message reports that tag.
        throw new IllegalArgumentException("The tag for layout_looking_same_new_tab is invalid. Received: " + tag);
      }
      // Internal id 302 belongs to R.layout.layout_shop_info; (302 - 1) / 50 = 6.
      case 302: {
        if ("layout/layout_shop_info_0".equals(tag)) {
          return new ShopCreditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_info is invalid. Received: " + tag);
      }
      // R.layout.login_tips_layout maps to 303.
      case 303: {
        if ("layout/login_tips_layout_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_tips_layout is invalid. Received: " + tag);
      }
      // Internal id 304 comes from R.layout.looking_same_new_goods_item; 303 / 50 = 6.
      case 304: {
        if ("layout/looking_same_new_goods_item_0".equals(tag)) {
          return new ProductCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for looking_same_new_goods_item is invalid. Received: " + tag);
      }
      // R.layout.new_choose_payment_type_dialog_layout is stored as 305.
      case 305: {
        if ("layout/new_choose_payment_type_dialog_layout_0".equals(tag)) {
          return new NewChoosePaymentTypeDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_choose_payment_type_dialog_layout is invalid. Received: " + tag);
      }
      // Internal id 306 belongs to R.layout.product_common_item_backup_layout; (306 - 1) / 50 = 6.
      case 306: {
        if ("layout/product_common_item_backup_layout_0".equals(tag)) {
          return new ItemProductCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_common_item_backup_layout is invalid. Received: " + tag);
      }
      // R.layout.shop_cart_header_view maps to 307, a different key from global_cart_header_view
      // (id 153).
      case 307: {
        if ("layout/shop_cart_header_view_0".equals(tag)) {
          return new OperationBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_cart_header_view is invalid. Received: " + tag);
      }
      // Internal id 308 belongs to R.layout.shop_cart_invalid_layout.
      case 308: {
        if ("layout/shop_cart_invalid_layout_0".equals(tag)) {
          return new ProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_cart_invalid_layout is invalid. Received: " + tag);
      }
      // R.layout.shop_cart_item_layout is stored as 309; 308 / 50 = 6.
      case 309: {
        if ("layout/shop_cart_item_layout_0".equals(tag)) {
          return new ShopCartItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_cart_item_layout is invalid. Received: " + tag);
      }
      // Internal id 310 comes from R.layout.shop_cart_select_attrs_dialog_layout, a separate key
      // from dialog_shop_cart_select_attrs (id 117).
      case 310: {
        if ("layout/shop_cart_select_attrs_dialog_layout_0".equals(tag)) {
          return new CartSkuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_cart_select_attrs_dialog_layout is invalid. Received: " + tag);
      }
      // R.layout.shop_center_business_special_layout maps to 311; (311 - 1) / 50 = 6.
      case 311: {
        if ("layout/shop_center_business_special_layout_0".equals(tag)) {
          return new VisitorRightsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_center_business_special_layout is invalid. Received: " + tag);
      }
      // Internal id 312 belongs to R.layout.shop_center_hkz_layout.
      case 312: {
        if ("layout/shop_center_hkz_layout_0".equals(tag)) {
          return new HkzStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_center_hkz_layout is invalid. Received: " + tag);
      }
      // R.layout.shop_main_business_data_view is stored as 313.
      case 313: {
        if ("layout/shop_main_business_data_view_0".equals(tag)) {
          return new ShopSaleChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_main_business_data_view is invalid. Received: " + tag);
      }
      // Internal id 314 belongs to R.layout.shop_main_cate_distribute_view; 313 / 50 = 6.
      case 314: {
        if ("layout/shop_main_cate_distribute_view_0".equals(tag)) {
          return new ShopMainCateDistributeViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_main_cate_distribute_view is invalid. Received: " + tag);
      }
      // R.layout.shop_main_upload_channel_view maps to 315.
      case 315: {
        if ("layout/shop_main_upload_channel_view_0".equals(tag)) {
          return new ShopCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_main_upload_channel_view is invalid. Received: " + tag);
      }
      // Internal id 316 comes from R.layout.shop_main_upload_dynamics; (316 - 1) / 50 = 6.
      case 316: {
        if ("layout/shop_main_upload_dynamics_0".equals(tag)) {
          return new NewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_main_upload_dynamics is invalid. Received: " + tag);
      }
      // R.layout.shop_main_upload_new_up is stored as 317.
      case 317: {
        if ("layout/shop_main_upload_new_up_0".equals(tag)) {
          return new NewUpRollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_main_upload_new_up is invalid. Received: " + tag);
      }
      // Internal id 318 belongs to R.layout.shop_verify_account_manage_warehousing_detail_rv_item,
      // the longest tag in the table, still compared in full.
      case 318: {
        if ("layout/shop_verify_account_manage_warehousing_detail_rv_item_0".equals(tag)) {
          return new ShopVerifyAccountManageWarehousingDetailRvItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_verify_account_manage_warehousing_detail_rv_item is invalid. Received: " + tag);
      }
      // R.layout.sq_en_filter_layout maps to 319; 318 / 50 = 6.
      case 319: {
        if ("layout/sq_en_filter_layout_0".equals(tag)) {
          return new PriceFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_en_filter_layout is invalid. Received: " + tag);
      }
      // Internal id 320 belongs to R.layout.stall_home_filter_layout.
      case 320: {
        if ("layout/stall_home_filter_layout_0".equals(tag)) {
          return new SizeChartFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stall_home_filter_layout is invalid. Received: " + tag);
      }
      // R.layout.stall_info_failure_fragment is stored as 321; (321 - 1) / 50 = 6.
      case 321: {
        if ("layout/stall_info_failure_fragment_0".equals(tag)) {
          return new ResultInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stall_info_failure_fragment is invalid. Received: " + tag);
      }
      // Internal id 322 comes from R.layout.standard_detail_comment_layout.
      case 322: {
        if ("layout/standard_detail_comment_layout_0".equals(tag)) {
          return new StandardDetailCommentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_comment_layout is invalid. Received: " + tag);
      }
      // R.layout.standard_detail_evaluate_layout maps to 323.
      case 323: {
        if ("layout/standard_detail_evaluate_layout_0".equals(tag)) {
          return new EvaluationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_evaluate_layout is invalid. Received: " + tag);
      }
      // Internal id 324 belongs to R.layout.standard_detail_goods_info_layout; 323 / 50 = 6.
      case 324: {
        if ("layout/standard_detail_goods_info_layout_0".equals(tag)) {
          return new GoodsMediaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_goods_info_layout is invalid. Received: " + tag);
      }
      // R.layout.standard_detail_indicator_layout is stored as 325.
      case 325: {
        if ("layout/standard_detail_indicator_layout_0".equals(tag)) {
          return new ProductDetailIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_indicator_layout is invalid. Received: " + tag);
      }
      // Internal id 326 belongs to R.layout.standard_detail_other_info_layout; (326 - 1) / 50 = 6.
      case 326: {
        if ("layout/standard_detail_other_info_layout_0".equals(tag)) {
          return new StandardDetailOtherInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_other_info_layout is invalid. Received: " + tag);
      }
      // R.layout.standard_detail_pcc_enter_info_layout maps to 327.
      case 327: {
        if ("layout/standard_detail_pcc_enter_info_layout_0".equals(tag)) {
          return new StandardDetailPccEnterInfoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_pcc_enter_info_layout is invalid. Received: " + tag);
      }
      // Internal id 328 comes from R.layout.standard_detail_performance_layout.
      case 328: {
        if ("layout/standard_detail_performance_layout_0".equals(tag)) {
          return new PerformanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_performance_layout is invalid. Received: " + tag);
      }
      // R.layout.standard_detail_pickup_guide_layout is stored as 329; 328 / 50 = 6.
      case 329: {
        if ("layout/standard_detail_pickup_guide_layout_0".equals(tag)) {
          return new ShopStatisticsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_pickup_guide_layout is invalid. Received: " + tag);
      }
      // Internal id 330 belongs to R.layout.standard_detail_shop_info_layout.
      case 330: {
        if ("layout/standard_detail_shop_info_layout_0".equals(tag)) {
          return new ShopDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_shop_info_layout is invalid. Received: " + tag);
      }
      // R.layout.star_bar_view maps to 331; (331 - 1) / 50 = 6.
      case 331: {
        if ("layout/star_bar_view_0".equals(tag)) {
          return new StarBarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for star_bar_view is invalid. Received: " + tag);
      }
      // Internal id 332 belongs to R.layout.tab_product_search_result_layout.
      case 332: {
        if ("layout/tab_product_search_result_layout_0".equals(tag)) {
          return new FilterPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_product_search_result_layout is invalid. Received: " + tag);
      }
      // Internal id 333, a notice layout whose exact tag must be on the root; 332 / 50 = 6.
      case 333: {
        if ("layout/tencent_im_notice_0".equals(tag)) {
          return new NoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tencent_im_notice is invalid. Received: " + tag);
      }
      // Internal id 334, an invoice popup layout; its tag differs from ids 335 and 336 in one
      // word.
      case 334: {
        if ("layout/tencent_im_pre_invoice_pop_0".equals(tag)) {
          return new ApplyRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tencent_im_pre_invoice_pop is invalid. Received: " + tag);
      }
      // Internal id 335, the order popup layout between ids 334 and 336; (335 - 1) / 50 = 6.
      case 335: {
        if ("layout/tencent_im_pre_order_pop_0".equals(tag)) {
          return new OrderItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tencent_im_pre_order_pop is invalid. Received: " + tag);
      }
      // Internal id 336, the product popup layout; only its own tag passes.
      case 336: {
        if ("layout/tencent_im_pre_product_pop_0".equals(tag)) {
          return new GoodsItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tencent_im_pre_product_pop is invalid. Received: " + tag);
      }
      // R.layout.view_anchor_tab_bar is stored as 337; 336 / 50 = 6.
      case 337: {
        if ("layout/view_anchor_tab_bar_0".equals(tag)) {
          return new SingleTextBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for view_anchor_tab_bar is invalid. Received: " + tag);
      }
      // Internal id 338 belongs to R.layout.view_login_prompt, the one layout whose binding is
      // built from an array of root views.
      case 338: {
        if ("layout/view_login_prompt_0".equals(tag)) {
          // The single-view path wraps the view in a one-element array to fit that constructor;
          // the View[] overload of getDataBinder passes the caller's whole array instead.
          return new LoginHeaderBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_login_prompt is invalid. Received: " + tag);
      }
      // R.layout.view_new_user_bible_layout maps to 339, a separate key from
      // item_new_user_bible_layout (id 237).
      case 339: {
        if ("layout/view_new_user_bible_layout_0".equals(tag)) {
          return new ViewNewUserBibleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_user_bible_layout is invalid. Received: " + tag);
      }
      // Internal id 340 comes from R.layout.view_order_info_footer_layout.
      case 340: {
        if ("layout/view_order_info_footer_layout_0".equals(tag)) {
          return new ViewOrderInfoFooterLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_info_footer_layout is invalid. Received: " + tag);
      }
      // R.layout.view_order_info_header_layout is stored as 341; its tag differs from id 340's
      // only in header versus footer.
      case 341: {
        if ("layout/view_order_info_header_layout_0".equals(tag)) {
          return new ExpressSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_info_header_layout is invalid. Received: " + tag);
      }
      // Internal id 342 belongs to R.layout.view_shop_center_anchor_tab_bar; (342 - 1) / 50 = 6.
      case 342: {
        if ("layout/view_shop_center_anchor_tab_bar_0".equals(tag)) {
          return new TabContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_center_anchor_tab_bar is invalid. Received: " + tag);
      }
      // R.layout.view_shop_credit_level_layout maps to 343.
      case 343: {
        if ("layout/view_shop_credit_level_layout_0".equals(tag)) {
          return new CreditScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_credit_level_layout is invalid. Received: " + tag);
      }
      // Internal id 344 belongs to R.layout.view_sp_risk_warn_layout, a separate key from the
      // dialog with id 119.
      case 344: {
        if ("layout/view_sp_risk_warn_layout_0".equals(tag)) {
          return new WarnTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sp_risk_warn_layout is invalid. Received: " + tag);
      }
      // R.layout.view_stall_express_foot is stored as 345; 344 / 50 = 6.
      case 345: {
        if ("layout/view_stall_express_foot_0".equals(tag)) {
          return new InvalidCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stall_express_foot is invalid. Received: " + tag);
      }
      // Internal id 346 comes from R.layout.view_stall_express_head; its tag differs from id 345's
      // only in head versus foot.
      case 346: {
        if ("layout/view_stall_express_head_0".equals(tag)) {
          return new ViewStallExpressHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stall_express_head is invalid. Received: " + tag);
      }
      // R.layout.wp_recommend_bottom_item maps to 347, the highest internal id in the table; (347
      // - 1) / 50 = 6.
      case 347: {
        if ("layout/wp_recommend_bottom_item_0".equals(tag)) {
          return new ShopGoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for wp_recommend_bottom_item is invalid. Received: " + tag);
      }
    }
    // Ids 348 to 350 would also be routed here by the dispatch, but none is in LAYOUT_ID_MAP, so
    // in practice only an id outside 301 to 347 passed directly would reach this null.
    return null;
  }

  /**
   * Returns a new list on each call, holding freshly constructed mappers for the base adapters
   * library and four other modules. The data binding library can ask these for layouts and
   * property ids that this mapper's own tables do not contain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of mappers added below, so the list never grows while
    // being filled; a further add would still work but would resize it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base adapters mapper from the androidx data binding library comes first; the other four
    // are module mappers built the same way.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorlavik.lib.base.DataBinderMapperImpl());
    result.add(new com.lorlavik.module.base.DataBinderMapperImpl());
    result.add(new com.lorlavik.module.shop.DataBinderMapperImpl());
    result.add(new com.lorlavik.module.user.DataBinderMapperImpl());
    // The caller receives the mutable ArrayList itself; each call builds a new one, so changes to
    // one result do not reach another.
    return result;
  }

  /**
   * Turns an integer property id into its name through the ColumnNameLookup table, despite the
   * parameter name layoutId. Ids 0 to 31 return a name, for example 0 gives "_all" and 28 gives
   * "title"; any other id returns null, since SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int layoutId) {
    // Touching ColumnNameLookup here is what first initialises that nested class and fills its
    // table, so the first call pays the cost of the 32 puts.
    return ColumnNameLookup.columnNames.get(layoutId);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is translated to an
   * internal id, the root's tag is required, and the internal id picks one of seven helpers by
   * blocks of 50. The result is null when the resource id is not one of this module's 347 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout from another module gives 0 here
    // instead of throwing; for example, R.layout.fragment_global_home gives 133.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    // Only positive ids are this module's layouts; 0 skips straight to the null return, leaving
    // the lookup to other mappers.
    if(localizedLayoutId > 0) {
      // The tag is read from the view once and the same object is passed to every helper, which
      // compares it with its expected literal.
      final Object tag = view.getTag();
      // A root without any tag cannot be checked against a layout name, so it is rejected before
      // any helper runs.
      if(tag == null) {
        // This throws a plain RuntimeException, not the IllegalArgumentException that the helpers
        // throw for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 give 0 to 49 after subtracting 1, and dividing by 50 yields 0.
        case 0: {
          return createBinding(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 give 50 to 99, so the quotient is 1; id 100 gives 99 / 50 = 1, not 2.
        case 1: {
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150 give quotient 2; for example 137 gives 136 / 50 = 2.
        case 2: {
          return createLayoutBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200 give quotient 3; for example 157 gives 156 / 50 = 3.
        case 3: {
          return createBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 250 give quotient 4; for example 201 gives 200 / 50 = 4.
        case 4: {
          return createBindingForLayout(component, view, localizedLayoutId, tag);
        }
        // Ids 251 to 300 give quotient 5; for example 283 gives 282 / 50 = 5.
        case 5: {
          return createLayoutBinding3(component, view, localizedLayoutId, tag);
        }
        // Ids 301 to 347 give quotient 6; for example 347 gives 346 / 50 = 6. The switch has no
        // default, so a quotient above 6 would fall through to the null below.
        case 6: {
          return createLayoutBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids not in LAYOUT_ID_MAP, and for any internal id whose helper did not
    // return a binding.
    return null;
  }

  /**
   * Builds a binding from several root views. Only internal id 338 has a binding here; every other
   * id of this module, and every id of another module, yields null. The tag is taken from the
   * first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read a tag from, so it returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view overload: 0 for layouts outside this module.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views in the array play no part in the
      // check.
      final Object tag = views[0].getTag();
      // Even for an id other than 338, a missing tag on the first view throws here before the
      // switch is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists only 338, so for this module's other 346 ids a present tag passes through
      // to the null return without any exception.
      switch(localizedLayoutId) {
        // Id 338 is R.layout.view_login_prompt, whose binding constructor takes the whole array of
        // root views.
        case 338: {
          // The same tag string that createLayoutBinding4 checks for id 338, so both overloads
          // accept the same views.
          if ("layout/view_login_prompt_0".equals(tag)) {
            // Unlike the single-view path, the caller's array is handed over as is rather than
            // wrapped.
            return new LoginHeaderBinding(component, views);
          }
          // A first view tagged for any other layout is rejected just as in createLayoutBinding4.
          throw new IllegalArgumentException("The tag for view_login_prompt is invalid. Received: " + tag);
        }
      }
    }
    // The result for every id that the switch does not list, including ids from other modules.
    return null;
  }

  /**
   * Turns a tag-format name such as layout/fragment_user_0 back into its layout resource id. A
   * plain name like fragment_user is not a key in the table and yields 0, as do null and any
   * unknown name.
   */
  @Override
  public int getLayoutId(String name) {
    // Checked before the lookup so that the LayoutIdLookup holder is not initialised for a null
    // name; HashMap itself would accept null as a key.
    if(name == null) {
      return 0;
    }
    // The first lookup triggers the holder class's static block, which fills the map with all 347
    // entries before get runs.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(name);
    // Unboxing a null Integer would throw, so a missing name is mapped to 0 explicitly; 0 is the
    // same "no layout" value that LAYOUT_ID_MAP returns.
    return tmpVal == null ? 0 : tmpVal;
  }

  private static final int LAYOUT_CODE = 1;

  /**
   * This is a holder class. The JVM runs its static block once, when layoutIds is first accessed,
   * so the map is built on the first lookup and reused afterwards. Class initialization also makes
   * the filled map visible to every thread that reads it later. That holds only while nothing
   * writes to the map after the static block, since HashMap has no locking of its own.
   *
   * Held in a nested class so the map is built only when the class is first touched, which happens
   * on the first call to getLayoutId with a non-null name.
   */
  private static class LayoutIdLookup {

    /**
     * The initial capacity of 347 equals the number of put calls below. HashMap rounds it up to
     * the next power of two, 512, and with the default load factor of 0.75 it resizes only after
     * 384 entries. So all 347 fit without a rehash, and 37 more can be added before the table
     * doubles to 1024. Only the reference is final; the map's contents can still be changed by any
     * code in this package.
     *
     * Sized for 347 layout names, the same count as the internal id table.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<>(347);

    static {
      // Keys use exactly the tag strings that the create methods compare against, so a tag taken
      // from an inflated root can be passed to getLayoutId unchanged.
      layoutIds.put("layout/activity_after_sales_apply_return_0", com.draletia.vvic.R.layout.activity_after_sales_apply_return);
      // Values are the generated R.layout constants, the same keys that LAYOUT_ID_MAP translates
      // into internal ids, so getLayoutId followed by that translation gives the internal id, here
      // 2.
      layoutIds.put("layout/activity_after_sales_order_manage_0", com.draletia.vvic.R.layout.activity_after_sales_order_manage);
      layoutIds.put("layout/activity_after_sales_order_search_0", com.draletia.vvic.R.layout.activity_after_sales_order_search);
      layoutIds.put("layout/activity_alipay_mini_program_callback_0", com.draletia.vvic.R.layout.activity_alipay_mini_program_callback);
      layoutIds.put("layout/activity_apply_for_after_sales_0", com.draletia.vvic.R.layout.activity_apply_for_after_sales);
      layoutIds.put("layout/activity_apply_for_after_sales_result_0", com.draletia.vvic.R.layout.activity_apply_for_after_sales_result);
      layoutIds.put("layout/activity_apply_for_after_sales_shipping_0", com.draletia.vvic.R.layout.activity_apply_for_after_sales_shipping);
      layoutIds.put("layout/activity_awake_screen_ad_layout_0", com.draletia.vvic.R.layout.activity_awake_screen_ad_layout);
      layoutIds.put("layout/activity_cancel_order_0", com.draletia.vvic.R.layout.activity_cancel_order);
      layoutIds.put("layout/activity_cancel_order_result_0", com.draletia.vvic.R.layout.activity_cancel_order_result);
      layoutIds.put("layout/activity_change_order_new_0", com.draletia.vvic.R.layout.activity_change_order_new);
      layoutIds.put("layout/activity_child_clothes_0", com.draletia.vvic.R.layout.activity_child_clothes);
      layoutIds.put("layout/activity_collection_0", com.draletia.vvic.R.layout.activity_collection);
      layoutIds.put("layout/activity_coupon_center_0", com.draletia.vvic.R.layout.activity_coupon_center);
      layoutIds.put("layout/activity_debut_style_topic_0", com.draletia.vvic.R.layout.activity_debut_style_topic);
      layoutIds.put("layout/activity_focus_stall_0", com.draletia.vvic.R.layout.activity_focus_stall);
      layoutIds.put("layout/activity_global_cart_0", com.draletia.vvic.R.layout.activity_global_cart);
      layoutIds.put("layout/activity_global_currency_0", com.draletia.vvic.R.layout.activity_global_currency);
      layoutIds.put("layout/activity_global_favorites_0", com.draletia.vvic.R.layout.activity_global_favorites);
      layoutIds.put("layout/activity_global_favorites_search_0", com.draletia.vvic.R.layout.activity_global_favorites_search);
      layoutIds.put("layout/activity_global_image_search_result_0", com.draletia.vvic.R.layout.activity_global_image_search_result);
      layoutIds.put("layout/activity_global_language_0", com.draletia.vvic.R.layout.activity_global_language);
      layoutIds.put("layout/activity_global_main_0", com.draletia.vvic.R.layout.activity_global_main);
      layoutIds.put("layout/activity_global_product_detail_0", com.draletia.vvic.R.layout.activity_global_product_detail);
      layoutIds.put("layout/activity_global_search_input_0", com.draletia.vvic.R.layout.activity_global_search_input);
      layoutIds.put("layout/activity_global_search_p_result_0", com.draletia.vvic.R.layout.activity_global_search_p_result);
      layoutIds.put("layout/activity_global_sign_info_0", com.draletia.vvic.R.layout.activity_global_sign_info);
      layoutIds.put("layout/activity_gy_upload_result_0", com.draletia.vvic.R.layout.activity_gy_upload_result);
      layoutIds.put("layout/activity_image_crop_0", com.draletia.vvic.R.layout.activity_image_crop);
      layoutIds.put("layout/activity_img_search_result_new_0", com.draletia.vvic.R.layout.activity_img_search_result_new);
      layoutIds.put("layout/activity_launch_advertise_0", com.draletia.vvic.R.layout.activity_launch_advertise);
      layoutIds.put("layout/activity_looking_same_new_0", com.draletia.vvic.R.layout.activity_looking_same_new);
      layoutIds.put("layout/activity_main_0", com.draletia.vvic.R.layout.activity_main);
      layoutIds.put("layout/activity_my_order_0", com.draletia.vvic.R.layout.activity_my_order);
      layoutIds.put("layout/activity_my_order_scan_label_0", com.draletia.vvic.R.layout.activity_my_order_scan_label);
      layoutIds.put("layout/activity_myorder_daifa_details_0", com.draletia.vvic.R.layout.activity_myorder_daifa_details);
      layoutIds.put("layout/activity_new_function_0", com.draletia.vvic.R.layout.activity_new_function);
      layoutIds.put("layout/activity_newest_big_card_0", com.draletia.vvic.R.layout.activity_newest_big_card);
      layoutIds.put("layout/activity_product_detail_common_0", com.draletia.vvic.R.layout.activity_product_detail_common);
      layoutIds.put("layout/activity_product_detail_container_0", com.draletia.vvic.R.layout.activity_product_detail_container);
      layoutIds.put("layout/activity_product_ranking_v2_0", com.draletia.vvic.R.layout.activity_product_ranking_v2);
      layoutIds.put("layout/activity_product_search_result_0", com.draletia.vvic.R.layout.activity_product_search_result);
      layoutIds.put("layout/activity_product_take_down_0", com.draletia.vvic.R.layout.activity_product_take_down);
      layoutIds.put("layout/activity_return_fail_reason_edit_0", com.draletia.vvic.R.layout.activity_return_fail_reason_edit);
      layoutIds.put("layout/activity_return_record_0", com.draletia.vvic.R.layout.activity_return_record);
      layoutIds.put("layout/activity_return_request_0", com.draletia.vvic.R.layout.activity_return_request);
      layoutIds.put("layout/activity_saas_bill_record_0", com.draletia.vvic.R.layout.activity_saas_bill_record);
      layoutIds.put("layout/activity_search_topic_direct_0", com.draletia.vvic.R.layout.activity_search_topic_direct);
      layoutIds.put("layout/activity_set_same_order_0", com.draletia.vvic.R.layout.activity_set_same_order);
      layoutIds.put("layout/activity_shop_certification_show_0", com.draletia.vvic.R.layout.activity_shop_certification_show);
      layoutIds.put("layout/activity_shop_client_detail_by_all_0", com.draletia.vvic.R.layout.activity_shop_client_detail_by_all);
      layoutIds.put("layout/activity_shop_clients_manage_0", com.draletia.vvic.R.layout.activity_shop_clients_manage);
      layoutIds.put("layout/activity_small_orders_channel_0", com.draletia.vvic.R.layout.activity_small_orders_channel);
      layoutIds.put("layout/activity_special_offer_channel_0", com.draletia.vvic.R.layout.activity_special_offer_channel);
      layoutIds.put("layout/activity_ssoproduct_choose_0", com.draletia.vvic.R.layout.activity_ssoproduct_choose);
      layoutIds.put("layout/activity_stall_home_new_0", com.draletia.vvic.R.layout.activity_stall_home_new);
      layoutIds.put("layout/activity_stall_info_0", com.draletia.vvic.R.layout.activity_stall_info);
      layoutIds.put("layout/activity_stall_move_info_0", com.draletia.vvic.R.layout.activity_stall_move_info);
      layoutIds.put("layout/activity_stall_move_list_0", com.draletia.vvic.R.layout.activity_stall_move_list);
      layoutIds.put("layout/activity_stall_vip_detail_0", com.draletia.vvic.R.layout.activity_stall_vip_detail);
      layoutIds.put("layout/activity_strength_newest_0", com.draletia.vvic.R.layout.activity_strength_newest);
      layoutIds.put("layout/activity_strength_quality_en_0", com.draletia.vvic.R.layout.activity_strength_quality_en);
      layoutIds.put("layout/activity_tencent_im_chat_0", com.draletia.vvic.R.layout.activity_tencent_im_chat);
      layoutIds.put("layout/activity_tencent_im_session_0", com.draletia.vvic.R.layout.activity_tencent_im_session);
      layoutIds.put("layout/after_sales_management_shop_send_item_layout_0", com.draletia.vvic.R.layout.after_sales_management_shop_send_item_layout);
      layoutIds.put("layout/base_product_item_view_layout_0", com.draletia.vvic.R.layout.base_product_item_view_layout);
      layoutIds.put("layout/collection_item_0", com.draletia.vvic.R.layout.collection_item);
      layoutIds.put("layout/collection_item_side_0", com.draletia.vvic.R.layout.collection_item_side);
      layoutIds.put("layout/collection_similar_ad_item_0", com.draletia.vvic.R.layout.collection_similar_ad_item);
      layoutIds.put("layout/comment_order_info_layout_0", com.draletia.vvic.R.layout.comment_order_info_layout);
      layoutIds.put("layout/dailog_upload_share_bulk_layout_0", com.draletia.vvic.R.layout.dailog_upload_share_bulk_layout);
      layoutIds.put("layout/detail_recommend_item_0", com.draletia.vvic.R.layout.detail_recommend_item);
      layoutIds.put("layout/detail_upload_share_dialog_layout_0", com.draletia.vvic.R.layout.detail_upload_share_dialog_layout);
      layoutIds.put("layout/dialog_bulk_upload_app_tips_layout_0", com.draletia.vvic.R.layout.dialog_bulk_upload_app_tips_layout);
      layoutIds.put("layout/dialog_bulk_upload_check_layout_0", com.draletia.vvic.R.layout.dialog_bulk_upload_check_layout);
      layoutIds.put("layout/dialog_bulk_upload_select_layout_0", com.draletia.vvic.R.layout.dialog_bulk_upload_select_layout);
      layoutIds.put("layout/dialog_c_m_indicator_descriptor_0", com.draletia.vvic.R.layout.dialog_c_m_indicator_descriptor);
      layoutIds.put("layout/dialog_c_m_return_indicator_description_0", com.draletia.vvic.R.layout.dialog_c_m_return_indicator_description);
      layoutIds.put("layout/dialog_c_m_return_rate_definition_0", com.draletia.vvic.R.layout.dialog_c_m_return_rate_definition);
      layoutIds.put("layout/dialog_c_m_return_ratio_list_0", com.draletia.vvic.R.layout.dialog_c_m_return_ratio_list);
      layoutIds.put("layout/dialog_c_m_set_return_ratio_0", com.draletia.vvic.R.layout.dialog_c_m_set_return_ratio);
      layoutIds.put("layout/dialog_cancel_return_reason_layout_0", com.draletia.vvic.R.layout.dialog_cancel_return_reason_layout);
      layoutIds.put("layout/dialog_choose_business_category_0", com.draletia.vvic.R.layout.dialog_choose_business_category);
      layoutIds.put("layout/dialog_client_manage_add_0", com.draletia.vvic.R.layout.dialog_client_manage_add);
      layoutIds.put("layout/dialog_client_manage_remark_0", com.draletia.vvic.R.layout.dialog_client_manage_remark);
      layoutIds.put("layout/dialog_coupon_type_action_layout_0", com.draletia.vvic.R.layout.dialog_coupon_type_action_layout);
      layoutIds.put("layout/dialog_credit_tips_data_instructions_0", com.draletia.vvic.R.layout.dialog_credit_tips_data_instructions);
      layoutIds.put("layout/dialog_customer_service_0", com.draletia.vvic.R.layout.dialog_customer_service);
      layoutIds.put("layout/dialog_detail_indicator_layout_0", com.draletia.vvic.R.layout.dialog_detail_indicator_layout);
      layoutIds.put("layout/dialog_enter_shop_pay_0", com.draletia.vvic.R.layout.dialog_enter_shop_pay);
      layoutIds.put("layout/dialog_global_cart_select_attrs_0", com.draletia.vvic.R.layout.dialog_global_cart_select_attrs);
      layoutIds.put("layout/dialog_global_detail_sku_0", com.draletia.vvic.R.layout.dialog_global_detail_sku);
      layoutIds.put("layout/dialog_global_sign_up_success_0", com.draletia.vvic.R.layout.dialog_global_sign_up_success);
      layoutIds.put("layout/dialog_home_filter_0", com.draletia.vvic.R.layout.dialog_home_filter);
      layoutIds.put("layout/dialog_home_guide_0", com.draletia.vvic.R.layout.dialog_home_guide);
      layoutIds.put("layout/dialog_home_ss_category_0", com.draletia.vvic.R.layout.dialog_home_ss_category);
      layoutIds.put("layout/dialog_j_y_t_gift_receive_layout_0", com.draletia.vvic.R.layout.dialog_j_y_t_gift_receive_layout);
      layoutIds.put("layout/dialog_market_by_industrial_0", com.draletia.vvic.R.layout.dialog_market_by_industrial);
      layoutIds.put("layout/dialog_order_delivery_num_layout_0", com.draletia.vvic.R.layout.dialog_order_delivery_num_layout);
      layoutIds.put("layout/dialog_order_delivery_progress_layout_0", com.draletia.vvic.R.layout.dialog_order_delivery_progress_layout);
      layoutIds.put("layout/dialog_payment_promote_budget_layout_0", com.draletia.vvic.R.layout.dialog_payment_promote_budget_layout);
      layoutIds.put("layout/dialog_pick_item_certification_tips_0", com.draletia.vvic.R.layout.dialog_pick_item_certification_tips);
      layoutIds.put("layout/dialog_price_comparison_feedback_0", com.draletia.vvic.R.layout.dialog_price_comparison_feedback);
      layoutIds.put("layout/dialog_product_detail_menu_0", com.draletia.vvic.R.layout.dialog_product_detail_menu);
      layoutIds.put("layout/dialog_product_detail_table_layout_0", com.draletia.vvic.R.layout.dialog_product_detail_table_layout);
      layoutIds.put("layout/dialog_product_take_down_date_0", com.draletia.vvic.R.layout.dialog_product_take_down_date);
      layoutIds.put("layout/dialog_qc_fail_reason_layout_0", com.draletia.vvic.R.layout.dialog_qc_fail_reason_layout);
      layoutIds.put("layout/dialog_qn_prompt_account_risk_0", com.draletia.vvic.R.layout.dialog_qn_prompt_account_risk);
      layoutIds.put("layout/dialog_quick_response_tips_0", com.draletia.vvic.R.layout.dialog_quick_response_tips);
      layoutIds.put("layout/dialog_r_r_s_details_0", com.draletia.vvic.R.layout.dialog_r_r_s_details);
      layoutIds.put("layout/dialog_return_rule_assure_0", com.draletia.vvic.R.layout.dialog_return_rule_assure);
      layoutIds.put("layout/dialog_return_rule_detail_layout_0", com.draletia.vvic.R.layout.dialog_return_rule_detail_layout);
      layoutIds.put("layout/dialog_return_rule_formula_explanation_0", com.draletia.vvic.R.layout.dialog_return_rule_formula_explanation);
      layoutIds.put("layout/dialog_return_rule_shop_layout_0", com.draletia.vvic.R.layout.dialog_return_rule_shop_layout);
      layoutIds.put("layout/dialog_s_s_o_sku_choose_layout_0", com.draletia.vvic.R.layout.dialog_s_s_o_sku_choose_layout);
      layoutIds.put("layout/dialog_selector_date_vc_0", com.draletia.vvic.R.layout.dialog_selector_date_vc);
      layoutIds.put("layout/dialog_shop_cart_select_attrs_0", com.draletia.vvic.R.layout.dialog_shop_cart_select_attrs);
      layoutIds.put("layout/dialog_shop_center_gift_pack_layout_0", com.draletia.vvic.R.layout.dialog_shop_center_gift_pack_layout);
      layoutIds.put("layout/dialog_sp_risk_warn_detail_layout_0", com.draletia.vvic.R.layout.dialog_sp_risk_warn_detail_layout);
      layoutIds.put("layout/dialog_special_offer_explanation_0", com.draletia.vvic.R.layout.dialog_special_offer_explanation);
      layoutIds.put("layout/dialog_stock_cancelled_layout_0", com.draletia.vvic.R.layout.dialog_stock_cancelled_layout);
      layoutIds.put("layout/dialog_submit_order_coupon_0", com.draletia.vvic.R.layout.dialog_submit_order_coupon);
      layoutIds.put("layout/dialog_upload_img_scale_compliance_layout_0", com.draletia.vvic.R.layout.dialog_upload_img_scale_compliance_layout);
      layoutIds.put("layout/dialog_view_platform_id_0", com.draletia.vvic.R.layout.dialog_view_platform_id);
      layoutIds.put("layout/feed_my_favorite_layout_0", com.draletia.vvic.R.layout.feed_my_favorite_layout);
      layoutIds.put("layout/fragment_auth_selete_type_0", com.draletia.vvic.R.layout.fragment_auth_selete_type);
      layoutIds.put("layout/fragment_clients_manage_all_0", com.draletia.vvic.R.layout.fragment_clients_manage_all);
      layoutIds.put("layout/fragment_focus_new_0", com.draletia.vvic.R.layout.fragment_focus_new);
      layoutIds.put("layout/fragment_focus_shop_0", com.draletia.vvic.R.layout.fragment_focus_shop);
      layoutIds.put("layout/fragment_g_i_s_favorite_layout_0", com.draletia.vvic.R.layout.fragment_g_i_s_favorite_layout);
      layoutIds.put("layout/fragment_g_i_s_recommend_layout_0", com.draletia.vvic.R.layout.fragment_g_i_s_recommend_layout);
      layoutIds.put("layout/fragment_global_cart_0", com.draletia.vvic.R.layout.fragment_global_cart);
      layoutIds.put("layout/fragment_global_home_0", com.draletia.vvic.R.layout.fragment_global_home);
      layoutIds.put("layout/fragment_global_looking_same_0", com.draletia.vvic.R.layout.fragment_global_looking_same);
      layoutIds.put("layout/fragment_global_mine_0", com.draletia.vvic.R.layout.fragment_global_mine);
      layoutIds.put("layout/fragment_global_sign_in_0", com.draletia.vvic.R.layout.fragment_global_sign_in);
      layoutIds.put("layout/fragment_global_sign_up_0", com.draletia.vvic.R.layout.fragment_global_sign_up);
      layoutIds.put("layout/fragment_home_goods_qg_0", com.draletia.vvic.R.layout.fragment_home_goods_qg);
      layoutIds.put("layout/fragment_home_goods_rs_0", com.draletia.vvic.R.layout.fragment_home_goods_rs);
      layoutIds.put("layout/fragment_home_goods_ss_list_0", com.draletia.vvic.R.layout.fragment_home_goods_ss_list);
      layoutIds.put("layout/fragment_home_pro_0", com.draletia.vvic.R.layout.fragment_home_pro);
      layoutIds.put("layout/fragment_looking_same_new_content_0", com.draletia.vvic.R.layout.fragment_looking_same_new_content);
      layoutIds.put("layout/fragment_new_product_tab_0", com.draletia.vvic.R.layout.fragment_new_product_tab);
      layoutIds.put("layout/fragment_s_s_o_product_choose_0", com.draletia.vvic.R.layout.fragment_s_s_o_product_choose);
      layoutIds.put("layout/fragment_shop_cart_0", com.draletia.vvic.R.layout.fragment_shop_cart);
      layoutIds.put("layout/fragment_shop_center_0", com.draletia.vvic.R.layout.fragment_shop_center);
      layoutIds.put("layout/fragment_shop_custom_0", com.draletia.vvic.R.layout.fragment_shop_custom);
      layoutIds.put("layout/fragment_shop_workbench_0", com.draletia.vvic.R.layout.fragment_shop_workbench);
      layoutIds.put("layout/fragment_stall_info_0", com.draletia.vvic.R.layout.fragment_stall_info);
      layoutIds.put("layout/fragment_submit_order_shop_express_pro_0", com.draletia.vvic.R.layout.fragment_submit_order_shop_express_pro);
      layoutIds.put("layout/fragment_submit_order_vvic_express_0", com.draletia.vvic.R.layout.fragment_submit_order_vvic_express);
      layoutIds.put("layout/fragment_user_0", com.draletia.vvic.R.layout.fragment_user);
      layoutIds.put("layout/global_cart_header_view_0", com.draletia.vvic.R.layout.global_cart_header_view);
      layoutIds.put("layout/global_favorites_filter_tab_0", com.draletia.vvic.R.layout.global_favorites_filter_tab);
      layoutIds.put("layout/global_favorites_header_view_0", com.draletia.vvic.R.layout.global_favorites_header_view);
      layoutIds.put("layout/global_filter_search_layout_0", com.draletia.vvic.R.layout.global_filter_search_layout);
      layoutIds.put("layout/global_header_product_search_result_0", com.draletia.vvic.R.layout.global_header_product_search_result);
      layoutIds.put("layout/global_include_detail_info_0", com.draletia.vvic.R.layout.global_include_detail_info);
      layoutIds.put("layout/global_include_detail_size_0", com.draletia.vvic.R.layout.global_include_detail_size);
      layoutIds.put("layout/goods_in_stock_filter_layout_0", com.draletia.vvic.R.layout.goods_in_stock_filter_layout);
      layoutIds.put("layout/head_global_home_view_0", com.draletia.vvic.R.layout.head_global_home_view);
      layoutIds.put("layout/head_home_pro_layout_0", com.draletia.vvic.R.layout.head_home_pro_layout);
      layoutIds.put("layout/head_looking_same_content_0", com.draletia.vvic.R.layout.head_looking_same_content);
      layoutIds.put("layout/head_return_goods_detail_layout_0", com.draletia.vvic.R.layout.head_return_goods_detail_layout);
      layoutIds.put("layout/head_small_orders_channe_0", com.draletia.vvic.R.layout.head_small_orders_channe);
      layoutIds.put("layout/head_ss_list_empty_0", com.draletia.vvic.R.layout.head_ss_list_empty);
      layoutIds.put("layout/head_stall_search_result_layout_0", com.draletia.vvic.R.layout.head_stall_search_result_layout);
      layoutIds.put("layout/head_strength_quality_en_0", com.draletia.vvic.R.layout.head_strength_quality_en);
      layoutIds.put("layout/header_product_search_result_layout_0", com.draletia.vvic.R.layout.header_product_search_result_layout);
      layoutIds.put("layout/helper_after_sales_order_state_0", com.draletia.vvic.R.layout.helper_after_sales_order_state);
      layoutIds.put("layout/helper_vvic_industrial_belt_0", com.draletia.vvic.R.layout.helper_vvic_industrial_belt);
      layoutIds.put("layout/helper_vvic_industrial_belt_goods_0", com.draletia.vvic.R.layout.helper_vvic_industrial_belt_goods);
      layoutIds.put("layout/home_item_old_stall_0", com.draletia.vvic.R.layout.home_item_old_stall);
      layoutIds.put("layout/home_new_style_item_0", com.draletia.vvic.R.layout.home_new_style_item);
      layoutIds.put("layout/home_quick_entrance_item_0", com.draletia.vvic.R.layout.home_quick_entrance_item);
      layoutIds.put("layout/home_stall_stock_remind_layout_0", com.draletia.vvic.R.layout.home_stall_stock_remind_layout);
      layoutIds.put("layout/include_client_detail_layout_0", com.draletia.vvic.R.layout.include_client_detail_layout);
      layoutIds.put("layout/include_home_tab_bar_0", com.draletia.vvic.R.layout.include_home_tab_bar);
      layoutIds.put("layout/include_im_msg_0", com.draletia.vvic.R.layout.include_im_msg);
      layoutIds.put("layout/include_indicator_descriptor_layout_0", com.draletia.vvic.R.layout.include_indicator_descriptor_layout);
      layoutIds.put("layout/include_item_shop_rank_0", com.draletia.vvic.R.layout.include_item_shop_rank);
      layoutIds.put("layout/include_item_stall_stock_remind_0", com.draletia.vvic.R.layout.include_item_stall_stock_remind);
      layoutIds.put("layout/include_r_r_s_item_data_0", com.draletia.vvic.R.layout.include_r_r_s_item_data);
      layoutIds.put("layout/include_shop_center_tab_0", com.draletia.vvic.R.layout.include_shop_center_tab);
      layoutIds.put("layout/include_shop_center_workbench_head_0", com.draletia.vvic.R.layout.include_shop_center_workbench_head);
      layoutIds.put("layout/include_shop_custom_tab_0", com.draletia.vvic.R.layout.include_shop_custom_tab);
      layoutIds.put("layout/include_shop_workbench_credit_status_0", com.draletia.vvic.R.layout.include_shop_workbench_credit_status);
      layoutIds.put("layout/include_spilt_order_product_0", com.draletia.vvic.R.layout.include_spilt_order_product);
      layoutIds.put("layout/item_apply_for_after_progress_0", com.draletia.vvic.R.layout.item_apply_for_after_progress);
      layoutIds.put("layout/item_bulk_upload_item_layout_0", com.draletia.vvic.R.layout.item_bulk_upload_item_layout);
      layoutIds.put("layout/item_c_m_set_return_ratio_0", com.draletia.vvic.R.layout.item_c_m_set_return_ratio);
      layoutIds.put("layout/item_change_order_sso_layout_0", com.draletia.vvic.R.layout.item_change_order_sso_layout);
      layoutIds.put("layout/item_child_clothes_banner_goods_layout_0", com.draletia.vvic.R.layout.item_child_clothes_banner_goods_layout);
      layoutIds.put("layout/item_child_clothes_banner_layout_0", com.draletia.vvic.R.layout.item_child_clothes_banner_layout);
      layoutIds.put("layout/item_choose_qc_server_layout_0", com.draletia.vvic.R.layout.item_choose_qc_server_layout);
      layoutIds.put("layout/item_clients_manage_all_0", com.draletia.vvic.R.layout.item_clients_manage_all);
      layoutIds.put("layout/item_collection_same_ad_0", com.draletia.vvic.R.layout.item_collection_same_ad);
      layoutIds.put("layout/item_comment_details_images_0", com.draletia.vvic.R.layout.item_comment_details_images);
      layoutIds.put("layout/item_comment_details_layout_0", com.draletia.vvic.R.layout.item_comment_details_layout);
      layoutIds.put("layout/item_coupon_type_action_layout_0", com.draletia.vvic.R.layout.item_coupon_type_action_layout);
      // The key keeps the double underscore that comes from the layout name ending in an
      // underscore; a single-underscore spelling returns 0 from getLayoutId.
      layoutIds.put("layout/item_credit_instructions__0", com.draletia.vvic.R.layout.item_credit_instructions_);
      layoutIds.put("layout/item_debut_introduce_detail_layout_0", com.draletia.vvic.R.layout.item_debut_introduce_detail_layout);
      layoutIds.put("layout/item_debut_introduce_layout_0", com.draletia.vvic.R.layout.item_debut_introduce_layout);
      layoutIds.put("layout/item_debut_style_layout_0", com.draletia.vvic.R.layout.item_debut_style_layout);
      layoutIds.put("layout/item_detail_evaluate_0", com.draletia.vvic.R.layout.item_detail_evaluate);
      layoutIds.put("layout/item_first_ad_grid_layout_0", com.draletia.vvic.R.layout.item_first_ad_grid_layout);
      layoutIds.put("layout/item_first_ad_linear_layout_0", com.draletia.vvic.R.layout.item_first_ad_linear_layout);
      layoutIds.put("layout/item_focus_old_shop_layout_0", com.draletia.vvic.R.layout.item_focus_old_shop_layout);
      layoutIds.put("layout/item_global_cart_invalid_product_0", com.draletia.vvic.R.layout.item_global_cart_invalid_product);
      layoutIds.put("layout/item_global_cart_invalid_section_0", com.draletia.vvic.R.layout.item_global_cart_invalid_section);
      layoutIds.put("layout/item_global_cart_product_0", com.draletia.vvic.R.layout.item_global_cart_product);
      layoutIds.put("layout/item_global_cart_shop_0", com.draletia.vvic.R.layout.item_global_cart_shop);
      layoutIds.put("layout/item_global_currency_0", com.draletia.vvic.R.layout.item_global_currency);
      layoutIds.put("layout/item_global_favorites_0", com.draletia.vvic.R.layout.item_global_favorites);
      layoutIds.put("layout/item_global_home_0", com.draletia.vvic.R.layout.item_global_home);
      layoutIds.put("layout/item_global_language_0", com.draletia.vvic.R.layout.item_global_language);
      layoutIds.put("layout/item_home_broadcast_0", com.draletia.vvic.R.layout.item_home_broadcast);
      layoutIds.put("layout/item_home_channel_layout_0", com.draletia.vvic.R.layout.item_home_channel_layout);
      layoutIds.put("layout/item_home_goods_qg_layout_0", com.draletia.vvic.R.layout.item_home_goods_qg_layout);
      layoutIds.put("layout/item_home_goods_ss_layout_0", com.draletia.vvic.R.layout.item_home_goods_ss_layout);
      layoutIds.put("layout/item_home_growth_advanced_0", com.draletia.vvic.R.layout.item_home_growth_advanced);
      layoutIds.put("layout/item_home_growth_secrets_0", com.draletia.vvic.R.layout.item_home_growth_secrets);
      layoutIds.put("layout/item_home_new_style_0", com.draletia.vvic.R.layout.item_home_new_style);
      layoutIds.put("layout/item_im_custom_order_message_0", com.draletia.vvic.R.layout.item_im_custom_order_message);
      layoutIds.put("layout/item_im_invoice_inquiry_message_0", com.draletia.vvic.R.layout.item_im_invoice_inquiry_message);
      layoutIds.put("layout/item_im_order_inquiry_message_0", com.draletia.vvic.R.layout.item_im_order_inquiry_message);
      layoutIds.put("layout/item_im_product_inquiry_message_0", com.draletia.vvic.R.layout.item_im_product_inquiry_message);
      layoutIds.put("layout/item_industrial_belt_0", com.draletia.vvic.R.layout.item_industrial_belt);
      layoutIds.put("layout/item_industrial_tow_0", com.draletia.vvic.R.layout.item_industrial_tow);
      layoutIds.put("layout/item_industrial_tow_goode_0", com.draletia.vvic.R.layout.item_industrial_tow_goode);
      layoutIds.put("layout/item_market_by_industrial_0", com.draletia.vvic.R.layout.item_market_by_industrial);
      layoutIds.put("layout/item_market_shop_layout_0", com.draletia.vvic.R.layout.item_market_shop_layout);
      layoutIds.put("layout/item_market_shop_similar_ad_0", com.draletia.vvic.R.layout.item_market_shop_similar_ad);
      layoutIds.put("layout/item_more_same_product_layout_0", com.draletia.vvic.R.layout.item_more_same_product_layout);
      layoutIds.put("layout/item_my_comment_layout_0", com.draletia.vvic.R.layout.item_my_comment_layout);
      layoutIds.put("layout/item_new_function_0", com.draletia.vvic.R.layout.item_new_function);
      layoutIds.put("layout/item_new_user_bible_layout_0", com.draletia.vvic.R.layout.item_new_user_bible_layout);
      layoutIds.put("layout/item_newest_big_card_layout_0", com.draletia.vvic.R.layout.item_newest_big_card_layout);
      layoutIds.put("layout/item_order_delivery_progress_layout_0", com.draletia.vvic.R.layout.item_order_delivery_progress_layout);
      layoutIds.put("layout/item_payment_promote_budget_layout_0", com.draletia.vvic.R.layout.item_payment_promote_budget_layout);
      layoutIds.put("layout/item_product_ranking_v2_0", com.draletia.vvic.R.layout.item_product_ranking_v2);
      layoutIds.put("layout/item_product_take_down_h_0", com.draletia.vvic.R.layout.item_product_take_down_h);
      layoutIds.put("layout/item_product_take_down_n_0", com.draletia.vvic.R.layout.item_product_take_down_n);
      layoutIds.put("layout/item_qc_fail_reason_layout_0", com.draletia.vvic.R.layout.item_qc_fail_reason_layout);
      layoutIds.put("layout/item_qg_industrial_0", com.draletia.vvic.R.layout.item_qg_industrial);
      layoutIds.put("layout/item_recommend_divide_layout_0", com.draletia.vvic.R.layout.item_recommend_divide_layout);
      layoutIds.put("layout/item_s_o_d_f_coupon_0", com.draletia.vvic.R.layout.item_s_o_d_f_coupon);
      layoutIds.put("layout/item_s_o_d_f_coupon_qghy_0", com.draletia.vvic.R.layout.item_s_o_d_f_coupon_qghy);
      layoutIds.put("layout/item_s_o_d_f_coupon_unuse_0", com.draletia.vvic.R.layout.item_s_o_d_f_coupon_unuse);
      layoutIds.put("layout/item_s_o_d_f_order_0", com.draletia.vvic.R.layout.item_s_o_d_f_order);
      layoutIds.put("layout/item_s_o_d_f_order_tab_0", com.draletia.vvic.R.layout.item_s_o_d_f_order_tab);
      layoutIds.put("layout/item_sd_goods_captured_image_layout_0", com.draletia.vvic.R.layout.item_sd_goods_captured_image_layout);
      layoutIds.put("layout/item_sd_goods_captured_video_0", com.draletia.vvic.R.layout.item_sd_goods_captured_video);
      layoutIds.put("layout/item_search_result_operation_grid_0", com.draletia.vvic.R.layout.item_search_result_operation_grid);
      layoutIds.put("layout/item_search_result_operation_line_0", com.draletia.vvic.R.layout.item_search_result_operation_line);
      layoutIds.put("layout/item_shop_cart_order_minimum_goods_0", com.draletia.vvic.R.layout.item_shop_cart_order_minimum_goods);
      layoutIds.put("layout/item_shop_cart_order_minimum_sku_0", com.draletia.vvic.R.layout.item_shop_cart_order_minimum_sku);
      layoutIds.put("layout/item_shop_cart_product_0", com.draletia.vvic.R.layout.item_shop_cart_product);
      layoutIds.put("layout/item_shop_cart_product_invalid_0", com.draletia.vvic.R.layout.item_shop_cart_product_invalid);
      layoutIds.put("layout/item_shop_custom_task_0", com.draletia.vvic.R.layout.item_shop_custom_task);
      layoutIds.put("layout/item_shop_express_product_0", com.draletia.vvic.R.layout.item_shop_express_product);
      layoutIds.put("layout/item_shop_express_product_invalid_0", com.draletia.vvic.R.layout.item_shop_express_product_invalid);
      layoutIds.put("layout/item_shop_return_label_by_shop_0", com.draletia.vvic.R.layout.item_shop_return_label_by_shop);
      layoutIds.put("layout/item_similar_shop_ad_0", com.draletia.vvic.R.layout.item_similar_shop_ad);
      layoutIds.put("layout/item_similar_stall_view_0", com.draletia.vvic.R.layout.item_similar_stall_view);
      layoutIds.put("layout/item_special_offer_channel_0", com.draletia.vvic.R.layout.item_special_offer_channel);
      layoutIds.put("layout/item_split_order_sku_layout_0", com.draletia.vvic.R.layout.item_split_order_sku_layout);
      layoutIds.put("layout/item_sr_ad_divider_0", com.draletia.vvic.R.layout.item_sr_ad_divider);
      layoutIds.put("layout/item_sr_ad_product_0", com.draletia.vvic.R.layout.item_sr_ad_product);
      layoutIds.put("layout/item_sr_first_ad_grid_0", com.draletia.vvic.R.layout.item_sr_first_ad_grid);
      layoutIds.put("layout/item_sr_first_ad_line_0", com.draletia.vvic.R.layout.item_sr_first_ad_line);
      layoutIds.put("layout/item_sr_old_stall_grid_0", com.draletia.vvic.R.layout.item_sr_old_stall_grid);
      layoutIds.put("layout/item_sr_old_stall_line_0", com.draletia.vvic.R.layout.item_sr_old_stall_line);
      layoutIds.put("layout/item_sr_product_grid_0", com.draletia.vvic.R.layout.item_sr_product_grid);
      layoutIds.put("layout/item_sr_product_line_0", com.draletia.vvic.R.layout.item_sr_product_line);
      layoutIds.put("layout/item_sr_topic_cpc_grid_0", com.draletia.vvic.R.layout.item_sr_topic_cpc_grid);
      layoutIds.put("layout/item_sr_topic_cpc_line_0", com.draletia.vvic.R.layout.item_sr_topic_cpc_line);
      layoutIds.put("layout/item_sr_topic_grid_0", com.draletia.vvic.R.layout.item_sr_topic_grid);
      layoutIds.put("layout/item_sr_topic_line_0", com.draletia.vvic.R.layout.item_sr_topic_line);
      layoutIds.put("layout/item_ss_category_0", com.draletia.vvic.R.layout.item_ss_category);
      layoutIds.put("layout/item_ss_category_small_0", com.draletia.vvic.R.layout.item_ss_category_small);
      layoutIds.put("layout/item_stall_enter_voucher_0", com.draletia.vvic.R.layout.item_stall_enter_voucher);
      layoutIds.put("layout/item_stall_home_linear_layout_0", com.draletia.vvic.R.layout.item_stall_home_linear_layout);
      layoutIds.put("layout/item_stall_site_select_layout_0", com.draletia.vvic.R.layout.item_stall_site_select_layout);
      layoutIds.put("layout/item_standard_filter_select_0", com.draletia.vvic.R.layout.item_standard_filter_select);
      layoutIds.put("layout/item_standard_global_filter_select_0", com.draletia.vvic.R.layout.item_standard_global_filter_select);
      layoutIds.put("layout/item_strength_newest_layout_0", com.draletia.vvic.R.layout.item_strength_newest_layout);
      layoutIds.put("layout/item_strength_quality_en_layout_0", com.draletia.vvic.R.layout.item_strength_quality_en_layout);
      layoutIds.put("layout/item_submit_order_shop_express_invalid_0", com.draletia.vvic.R.layout.item_submit_order_shop_express_invalid);
      layoutIds.put("layout/item_submit_order_shop_express_pos_0", com.draletia.vvic.R.layout.item_submit_order_shop_express_pos);
      layoutIds.put("layout/item_view_platform_id_0", com.draletia.vvic.R.layout.item_view_platform_id);
      layoutIds.put("layout/item_view_platform_type_0", com.draletia.vvic.R.layout.item_view_platform_type);
      layoutIds.put("layout/item_vvic_order_detail_goods_layout_0", com.draletia.vvic.R.layout.item_vvic_order_detail_goods_layout);
      layoutIds.put("layout/item_vvic_order_detail_same_layout_0", com.draletia.vvic.R.layout.item_vvic_order_detail_same_layout);
      layoutIds.put("layout/item_vvic_order_layout_0", com.draletia.vvic.R.layout.item_vvic_order_layout);
      layoutIds.put("layout/item_vvic_property_0", com.draletia.vvic.R.layout.item_vvic_property);
      layoutIds.put("layout/layout_change_order_item_0", com.draletia.vvic.R.layout.layout_change_order_item);
      layoutIds.put("layout/layout_change_order_new_header_0", com.draletia.vvic.R.layout.layout_change_order_new_header);
      layoutIds.put("layout/layout_change_order_same_item_0", com.draletia.vvic.R.layout.layout_change_order_same_item);
      layoutIds.put("layout/layout_changed_order_item_0", com.draletia.vvic.R.layout.layout_changed_order_item);
      layoutIds.put("layout/layout_looking_same_new_tab_0", com.draletia.vvic.R.layout.layout_looking_same_new_tab);
      layoutIds.put("layout/layout_shop_info_0", com.draletia.vvic.R.layout.layout_shop_info);
      layoutIds.put("layout/login_tips_layout_0", com.draletia.vvic.R.layout.login_tips_layout);
      layoutIds.put("layout/looking_same_new_goods_item_0", com.draletia.vvic.R.layout.looking_same_new_goods_item);
      layoutIds.put("layout/new_choose_payment_type_dialog_layout_0", com.draletia.vvic.R.layout.new_choose_payment_type_dialog_layout);
      layoutIds.put("layout/product_common_item_backup_layout_0", com.draletia.vvic.R.layout.product_common_item_backup_layout);
      layoutIds.put("layout/shop_cart_header_view_0", com.draletia.vvic.R.layout.shop_cart_header_view);
      layoutIds.put("layout/shop_cart_invalid_layout_0", com.draletia.vvic.R.layout.shop_cart_invalid_layout);
      layoutIds.put("layout/shop_cart_item_layout_0", com.draletia.vvic.R.layout.shop_cart_item_layout);
      layoutIds.put("layout/shop_cart_select_attrs_dialog_layout_0", com.draletia.vvic.R.layout.shop_cart_select_attrs_dialog_layout);
      layoutIds.put("layout/shop_center_business_special_layout_0", com.draletia.vvic.R.layout.shop_center_business_special_layout);
      layoutIds.put("layout/shop_center_hkz_layout_0", com.draletia.vvic.R.layout.shop_center_hkz_layout);
      layoutIds.put("layout/shop_main_business_data_view_0", com.draletia.vvic.R.layout.shop_main_business_data_view);
      layoutIds.put("layout/shop_main_cate_distribute_view_0", com.draletia.vvic.R.layout.shop_main_cate_distribute_view);
      layoutIds.put("layout/shop_main_upload_channel_view_0", com.draletia.vvic.R.layout.shop_main_upload_channel_view);
      layoutIds.put("layout/shop_main_upload_dynamics_0", com.draletia.vvic.R.layout.shop_main_upload_dynamics);
      layoutIds.put("layout/shop_main_upload_new_up_0", com.draletia.vvic.R.layout.shop_main_upload_new_up);
      layoutIds.put("layout/shop_verify_account_manage_warehousing_detail_rv_item_0", com.draletia.vvic.R.layout.shop_verify_account_manage_warehousing_detail_rv_item);
      layoutIds.put("layout/sq_en_filter_layout_0", com.draletia.vvic.R.layout.sq_en_filter_layout);
      layoutIds.put("layout/stall_home_filter_layout_0", com.draletia.vvic.R.layout.stall_home_filter_layout);
      layoutIds.put("layout/stall_info_failure_fragment_0", com.draletia.vvic.R.layout.stall_info_failure_fragment);
      layoutIds.put("layout/standard_detail_comment_layout_0", com.draletia.vvic.R.layout.standard_detail_comment_layout);
      layoutIds.put("layout/standard_detail_evaluate_layout_0", com.draletia.vvic.R.layout.standard_detail_evaluate_layout);
      layoutIds.put("layout/standard_detail_goods_info_layout_0", com.draletia.vvic.R.layout.standard_detail_goods_info_layout);
      layoutIds.put("layout/standard_detail_indicator_layout_0", com.draletia.vvic.R.layout.standard_detail_indicator_layout);
      layoutIds.put("layout/standard_detail_other_info_layout_0", com.draletia.vvic.R.layout.standard_detail_other_info_layout);
      layoutIds.put("layout/standard_detail_pcc_enter_info_layout_0", com.draletia.vvic.R.layout.standard_detail_pcc_enter_info_layout);
      layoutIds.put("layout/standard_detail_performance_layout_0", com.draletia.vvic.R.layout.standard_detail_performance_layout);
      layoutIds.put("layout/standard_detail_pickup_guide_layout_0", com.draletia.vvic.R.layout.standard_detail_pickup_guide_layout);
      layoutIds.put("layout/standard_detail_shop_info_layout_0", com.draletia.vvic.R.layout.standard_detail_shop_info_layout);
      layoutIds.put("layout/star_bar_view_0", com.draletia.vvic.R.layout.star_bar_view);
      layoutIds.put("layout/tab_product_search_result_layout_0", com.draletia.vvic.R.layout.tab_product_search_result_layout);
      layoutIds.put("layout/tencent_im_notice_0", com.draletia.vvic.R.layout.tencent_im_notice);
      layoutIds.put("layout/tencent_im_pre_invoice_pop_0", com.draletia.vvic.R.layout.tencent_im_pre_invoice_pop);
      layoutIds.put("layout/tencent_im_pre_order_pop_0", com.draletia.vvic.R.layout.tencent_im_pre_order_pop);
      layoutIds.put("layout/tencent_im_pre_product_pop_0", com.draletia.vvic.R.layout.tencent_im_pre_product_pop);
      layoutIds.put("layout/view_anchor_tab_bar_0", com.draletia.vvic.R.layout.view_anchor_tab_bar);
      // This entry lets getLayoutId resolve the one layout that the View[] overload of
      // getDataBinder can bind.
      layoutIds.put("layout/view_login_prompt_0", com.draletia.vvic.R.layout.view_login_prompt);
      layoutIds.put("layout/view_new_user_bible_layout_0", com.draletia.vvic.R.layout.view_new_user_bible_layout);
      layoutIds.put("layout/view_order_info_footer_layout_0", com.draletia.vvic.R.layout.view_order_info_footer_layout);
      layoutIds.put("layout/view_order_info_header_layout_0", com.draletia.vvic.R.layout.view_order_info_header_layout);
      layoutIds.put("layout/view_shop_center_anchor_tab_bar_0", com.draletia.vvic.R.layout.view_shop_center_anchor_tab_bar);
      layoutIds.put("layout/view_shop_credit_level_layout_0", com.draletia.vvic.R.layout.view_shop_credit_level_layout);
      layoutIds.put("layout/view_sp_risk_warn_layout_0", com.draletia.vvic.R.layout.view_sp_risk_warn_layout);
      layoutIds.put("layout/view_stall_express_foot_0", com.draletia.vvic.R.layout.view_stall_express_foot);
      layoutIds.put("layout/view_stall_express_head_0", com.draletia.vvic.R.layout.view_stall_express_head);
      // The 347th put; the map now holds as many entries as the capacity it was created with, and
      // the last internal id in LAYOUT_ID_MAP is also 347.
      layoutIds.put("layout/wp_recommend_bottom_item_0", com.draletia.vvic.R.layout.wp_recommend_bottom_item);
    }
  }

  /**
   * Holder class for the integer-to-name table read by convertBrIdToString; the JVM runs its
   * static block the first time columnNames is accessed, so the table is built on first use and
   * reused afterwards.
   */
  private static class ColumnNameLookup {

    /**
     * The capacity of 32 matches the 32 keys from 0 to 31 put below, so filling the table needs no
     * growth; SparseArray keeps keys sorted and finds them by binary search.
     */
    static final SparseArray<String> columnNames = new SparseArray<>(32);

    static {
      // Key 0 holds "_all"; the remaining keys follow the names in alphabetical order, so a new
      // name inserted in that order would shift the keys of every name after it.
      columnNames.put(0, "_all");
      columnNames.put(1, "act");
      columnNames.put(2, "activity");
      columnNames.put(3, "applyNum");
      columnNames.put(4, "cmContent");
      columnNames.put(5, "cmTitle");
      columnNames.put(6, "content");
      columnNames.put(7, "currentSelectTab");
      columnNames.put(8, "data");
      columnNames.put(9, "date");
      columnNames.put(10, "detail");
      columnNames.put(11, "dialog");
      columnNames.put(12, "failNum");
      // Keys 13 to 15 hold short names that are used as they stand; convertBrIdToString returns
      // exactly these strings.
      columnNames.put(13, "fgm");
      columnNames.put(14, "fgt");
      columnNames.put(15, "ft");
      columnNames.put(16, "hideTitle");
      columnNames.put(17, "item");
      columnNames.put(18, "lc");
      columnNames.put(19, "mom");
      columnNames.put(20, "name");
      columnNames.put(21, "pccData");
      columnNames.put(22, "selectTab");
      columnNames.put(23, "shopViewModel");
      columnNames.put(24, "showArrow");
      columnNames.put(25, "subtitle");
      columnNames.put(26, "succNum");
      columnNames.put(27, "tabName");
      columnNames.put(28, "title");
      columnNames.put(29, "url");
      columnNames.put(30, "value");
      // Key 31 is the last entry, so convertBrIdToString(32) or any higher id returns null.
      columnNames.put(31, "view");
    }
  }

}
