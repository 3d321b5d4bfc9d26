package com.draletia.vvic;

import android.view.View;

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

/**
 * Mapper class that turns a layout tag into the matching generated binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int BASE_LAYOUT_ID = 6;


  /**
   * Builds the binding for one inflated layout from two keys that must agree: the number picks the
   * layout and its binding class, and the tag on the root view must be that layout's
   * "layout/<name>_0" string. A match returns a new binding over the view. A mismatch throws. An
   * unknown number returns null.
   */
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Cases 1 to 50 follow the alphabetical order of the layout names, from
    // activity_after_sales_apply_return up to activity_shop_certification_show. Adding a layout in
    // the middle of that order moves every later name to a new number, and each number passed in
    // must still select the layout whose tag it is checked against.
    switch(localizedLayoutId) {
          case  1: {
            // Calling equals on the literal means a null tag gives false instead of a
            // NullPointerException. A view with no tag therefore ends in the
            // IllegalArgumentException below, reading "Received: null".
            if ("layout/activity_after_sales_apply_return_0".equals(tag)) {
              return new AfterSalesApplyReturnBinding(component, view);
            }
            // The received tag goes into the message, so a view inflated from a different layout
            // can be identified from the crash text alone. Every case below fails the same way
            // when the tag does not match its own layout.
            throw new IllegalArgumentException("The tag for activity_after_sales_apply_return is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/activity_after_sales_order_manage_0".equals(tag)) {
              // The binding class comes from the case number, not from the layout name. Here
              // activity_after_sales_order_manage gets FilterBinding. Many cases pair a layout
              // with a class of an unrelated name, so renaming either side means editing this case
              // by hand: the tag literal, the class and the layout name in the message.
              return new FilterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_after_sales_order_manage is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/activity_after_sales_order_search_0".equals(tag)) {
              return new AfterSalesSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_after_sales_order_search is invalid. Received: " + tag);
          }
          case  4: {
            if ("layout/activity_alipay_mini_program_callback_0".equals(tag)) {
              return new RootOnlyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_alipay_mini_program_callback is invalid. Received: " + tag);
          }
          case  5: {
            if ("layout/activity_apply_for_after_sales_0".equals(tag)) {
              return new RefundDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_apply_for_after_sales is invalid. Received: " + tag);
          }
          case  6: {
            if ("layout/activity_apply_for_after_sales_result_0".equals(tag)) {
              // activity_apply_for_after_sales_result (6) and activity_apply_for_after_sales (5)
              // share a name prefix but build different classes, ResultBinding and
              // RefundDetailBinding. Each tag is compared in full, so neither layout can match the
              // other's case.
              return new ResultBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_apply_for_after_sales_result is invalid. Received: " + tag);
          }
          case  7: {
            if ("layout/activity_apply_for_after_sales_shipping_0".equals(tag)) {
              return new ShopInfoBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_apply_for_after_sales_shipping is invalid. Received: " + tag);
          }
          case  8: {
            if ("layout/activity_awake_screen_ad_layout_0".equals(tag)) {
              // Number 8 gives SplashAdBinding2 and number 31 gives SplashAdBinding. These are two
              // separate classes tied to two separate layouts, and swapping them makes both tag
              // checks fail.
              return new SplashAdBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_awake_screen_ad_layout is invalid. Received: " + tag);
          }
          case  9: {
            if ("layout/activity_cancel_order_0".equals(tag)) {
              return new CancelOrderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cancel_order is invalid. Received: " + tag);
          }
          case  10: {
            if ("layout/activity_cancel_order_result_0".equals(tag)) {
              return new TradeRecordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cancel_order_result is invalid. Received: " + tag);
          }
          case  11: {
            if ("layout/activity_change_order_new_0".equals(tag)) {
              // Classes ending in Impl are built the same way as the rest, with (component, view).
              // Nothing in this switch handles them differently.
              return new OrderConfirmBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_change_order_new is invalid. Received: " + tag);
          }
          case  12: {
            if ("layout/activity_child_clothes_0".equals(tag)) {
              return new MarketHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_child_clothes is invalid. Received: " + tag);
          }
          case  13: {
            if ("layout/activity_collection_0".equals(tag)) {
              return new FavoriteGoodsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
          }
          case  14: {
            if ("layout/activity_coupon_center_0".equals(tag)) {
              return new CouponListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_coupon_center is invalid. Received: " + tag);
          }
          case  15: {
            if ("layout/activity_debut_style_topic_0".equals(tag)) {
              return new DebutStyleTopicBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_debut_style_topic is invalid. Received: " + tag);
          }
          case  16: {
            if ("layout/activity_focus_stall_0".equals(tag)) {
              return new StallListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_focus_stall is invalid. Received: " + tag);
          }
          case  17: {
            if ("layout/activity_global_cart_0".equals(tag)) {
              return new FrameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_cart is invalid. Received: " + tag);
          }
          case  18: {
            if ("layout/activity_global_currency_0".equals(tag)) {
              return new TitleRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_currency is invalid. Received: " + tag);
          }
          case  19: {
            if ("layout/activity_global_favorites_0".equals(tag)) {
              return new GlobalFavoritesActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_favorites is invalid. Received: " + tag);
          }
          case  20: {
            if ("layout/activity_global_favorites_search_0".equals(tag)) {
              return new SearchBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_favorites_search is invalid. Received: " + tag);
          }
          case  21: {
            if ("layout/activity_global_image_search_result_0".equals(tag)) {
              return new ImageSearchActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_image_search_result is invalid. Received: " + tag);
          }
          case  22: {
            if ("layout/activity_global_language_0".equals(tag)) {
              return new GlobalBannerBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_language is invalid. Received: " + tag);
          }
          case  23: {
            if ("layout/activity_global_main_0".equals(tag)) {
              return new MainTabsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_main is invalid. Received: " + tag);
          }
          case  24: {
            if ("layout/activity_global_product_detail_0".equals(tag)) {
              return new GlobalProductDetailBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_product_detail is invalid. Received: " + tag);
          }
          case  25: {
            if ("layout/activity_global_search_input_0".equals(tag)) {
              return new SearchInputBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_search_input is invalid. Received: " + tag);
          }
          case  26: {
            if ("layout/activity_global_search_p_result_0".equals(tag)) {
              return new SearchResultBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_search_p_result is invalid. Received: " + tag);
          }
          case  27: {
            if ("layout/activity_global_sign_info_0".equals(tag)) {
              return new GlobalSignInfoBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_sign_info is invalid. Received: " + tag);
          }
          case  28: {
            if ("layout/activity_gy_upload_result_0".equals(tag)) {
              return new UploadResultBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_gy_upload_result is invalid. Received: " + tag);
          }
          case  29: {
            if ("layout/activity_image_crop_0".equals(tag)) {
              return new ImageCropBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
          }
          case  30: {
            if ("layout/activity_img_search_result_new_0".equals(tag)) {
              return new MainSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_img_search_result_new is invalid. Received: " + tag);
          }
          case  31: {
            if ("layout/activity_launch_advertise_0".equals(tag)) {
              return new SplashAdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_launch_advertise is invalid. Received: " + tag);
          }
          case  32: {
            if ("layout/activity_looking_same_new_0".equals(tag)) {
              return new PriceComparisonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_looking_same_new is invalid. Received: " + tag);
          }
          case  33: {
            // Example: number 33 with tag "layout/activity_main_0" returns a MainTabBinding. The
            // same tag with number 34 throws, because case 34 only accepts
            // "layout/activity_my_order_0".
            if ("layout/activity_main_0".equals(tag)) {
              // The same view and component go straight into the constructor, and a new binding is
              // made on every matching call. Nothing here is cached.
              return new MainTabBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  34: {
            if ("layout/activity_my_order_0".equals(tag)) {
              return new OrderListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
          }
          case  35: {
            if ("layout/activity_my_order_scan_label_0".equals(tag)) {
              // activity_my_order_scan_label (35) sorts right after activity_my_order (34) and
              // before activity_myorder_daifa_details (36). The underscore places "my_order" ahead
              // of "myorder".
              return new ZBarScanBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_order_scan_label is invalid. Received: " + tag);
          }
          case  36: {
            if ("layout/activity_myorder_daifa_details_0".equals(tag)) {
              return new OrderDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_myorder_daifa_details is invalid. Received: " + tag);
          }
          case  37: {
            if ("layout/activity_new_function_0".equals(tag)) {
              return new NewFunctionBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_function is invalid. Received: " + tag);
          }
          case  38: {
            if ("layout/activity_newest_big_card_0".equals(tag)) {
              return new PullRefreshListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_newest_big_card is invalid. Received: " + tag);
          }
          case  39: {
            if ("layout/activity_product_detail_common_0".equals(tag)) {
              return new GoodsDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_detail_common is invalid. Received: " + tag);
          }
          case  40: {
            if ("layout/activity_product_detail_container_0".equals(tag)) {
              return new MainTitleBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_detail_container is invalid. Received: " + tag);
          }
          case  41: {
            if ("layout/activity_product_ranking_v2_0".equals(tag)) {
              return new ProductRankingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_ranking_v2 is invalid. Received: " + tag);
          }
          case  42: {
            if ("layout/activity_product_search_result_0".equals(tag)) {
              return new HotStyleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_search_result is invalid. Received: " + tag);
          }
          case  43: {
            if ("layout/activity_product_take_down_0".equals(tag)) {
              return new ProductTakeDownBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_take_down is invalid. Received: " + tag);
          }
          case  44: {
            if ("layout/activity_return_fail_reason_edit_0".equals(tag)) {
              return new ReturnApplyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_return_fail_reason_edit is invalid. Received: " + tag);
          }
          case  45: {
            if ("layout/activity_return_record_0".equals(tag)) {
              // Nothing about how this case is handled depends on its class name matching the
              // layout name. It works the same as the cases whose names differ.
              return new ActivityReturnRecordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_return_record is invalid. Received: " + tag);
          }
          case  46: {
            if ("layout/activity_return_request_0".equals(tag)) {
              return new ReturnRequestBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_return_request is invalid. Received: " + tag);
          }
          case  47: {
            if ("layout/activity_saas_bill_record_0".equals(tag)) {
              return new SearchRecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_saas_bill_record is invalid. Received: " + tag);
          }
          case  48: {
            if ("layout/activity_search_topic_direct_0".equals(tag)) {
              return new TopicPageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_topic_direct is invalid. Received: " + tag);
          }
          case  49: {
            if ("layout/activity_set_same_order_0".equals(tag)) {
              return new MultiVendorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_set_same_order is invalid. Received: " + tag);
          }
          case  50: {
            if ("layout/activity_shop_certification_show_0".equals(tag)) {
              return new CertificationInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_certification_show is invalid. Received: " + tag);
          }
    }
    // Reached only when the number is outside 1 to 50, including 0 and negatives. This path gives
    // null rather than an exception, so the caller has to tell "no such layout" apart from a wrong
    // tag, which always throws.
    return null;
  }

}
