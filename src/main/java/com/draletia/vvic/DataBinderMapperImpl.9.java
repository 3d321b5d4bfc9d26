package com.draletia.vvic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import com.draletia.vvic.databinding.LayoutLookingSameNewTabBinding;
import com.draletia.vvic.databinding.LayoutShopInfoBinding;
import com.draletia.vvic.databinding.LoginTipsLayoutBinding;
import com.draletia.vvic.databinding.LookingSameNewGoodsItemBinding;
import com.draletia.vvic.databinding.NewChoosePaymentTypeDialogLayoutBinding;
import com.draletia.vvic.databinding.ProductCommonItemBackupLayoutBinding;
import com.draletia.vvic.databinding.ShopCartHeaderViewBinding;
import com.draletia.vvic.databinding.ShopCartInvalidLayoutBinding;
import com.draletia.vvic.databinding.ShopCartItemLayoutBinding;
import com.draletia.vvic.databinding.ShopCartSelectAttrsDialogLayoutBinding;
import com.draletia.vvic.databinding.ShopCenterBusinessSpecialLayoutBinding;
import com.draletia.vvic.databinding.ShopCenterHkzLayoutBinding;
import com.draletia.vvic.databinding.ShopMainBusinessDataViewBinding;
import com.draletia.vvic.databinding.ShopMainCateDistributeViewBinding;
import com.draletia.vvic.databinding.ShopMainUploadChannelViewBinding;
import com.draletia.vvic.databinding.ShopMainUploadDynamicsBinding;
import com.draletia.vvic.databinding.ShopMainUploadNewUpBinding;
import com.draletia.vvic.databinding.ShopVerifyAccountManageWarehousingDetailRvItemBinding;
import com.draletia.vvic.databinding.SqEnFilterLayoutBinding;
import com.draletia.vvic.databinding.StallHomeFilterLayoutBinding;
import com.draletia.vvic.databinding.StallInfoFailureFragmentBinding;
import com.draletia.vvic.databinding.StandardDetailCommentLayoutBinding;
import com.draletia.vvic.databinding.StandardDetailEvaluateLayoutBinding;
import com.draletia.vvic.databinding.StandardDetailGoodsInfoLayoutBinding;
import com.draletia.vvic.databinding.StandardDetailIndicatorLayoutBinding;
import com.draletia.vvic.databinding.StandardDetailOtherInfoLayoutBinding;
import com.draletia.vvic.databinding.StandardDetailPccEnterInfoLayoutBinding;
import com.draletia.vvic.databinding.StandardDetailPerformanceLayoutBinding;
import com.draletia.vvic.databinding.StandardDetailPickupGuideLayoutBinding;
import com.draletia.vvic.databinding.StandardDetailShopInfoLayoutBinding;
import com.draletia.vvic.databinding.StarBarViewBinding;
import com.draletia.vvic.databinding.TabProductSearchResultLayoutBinding;
import com.draletia.vvic.databinding.TencentImNoticeBinding;
import com.draletia.vvic.databinding.TencentImPreInvoicePopBinding;
import com.draletia.vvic.databinding.TencentImPreOrderPopBinding;
import com.draletia.vvic.databinding.TencentImPreProductPopBinding;
import com.draletia.vvic.databinding.ViewAnchorTabBarBinding;
import com.draletia.vvic.databinding.LoginHeaderBinding;
import com.draletia.vvic.databinding.ViewNewUserBibleLayoutBinding;
import com.draletia.vvic.databinding.ViewOrderInfoFooterLayoutBinding;
import com.draletia.vvic.databinding.ViewOrderInfoHeaderLayoutBinding;
import com.draletia.vvic.databinding.ViewShopCenterAnchorTabBarBinding;
import com.draletia.vvic.databinding.ViewShopCreditLevelLayoutBinding;
import com.draletia.vvic.databinding.ViewSpRiskWarnLayoutBinding;
import com.draletia.vvic.databinding.ViewStallExpressFootBinding;
import com.draletia.vvic.databinding.ViewStallExpressHeadBinding;
import com.draletia.vvic.databinding.WpRecommendBottomItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout ids used as keys in the switch blocks, not resource ids.
   */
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
   * Maps layout resource ids to the internal ids used by the switch blocks, starting at 1; the
   * initial capacity of 347 matches the highest internal id handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(347);

  /**
   * Builds the binding for internal ids 301 to 347. The view's tag must equal "layout/<name>_0"
   * for the id's layout; a matching id with any other tag throws IllegalArgumentException, while
   * an id outside this range returns null.
   */
  private final ViewDataBinding createLayoutBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Every case below follows the same rule: the literal is compared with equals on the tag, so
      // a tag of another type, such as a non-String object, never matches and causes the throw.
      case 301: {
        if ("layout/layout_looking_same_new_tab_0".equals(tag)) {
          return new LayoutLookingSameNewTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_looking_same_new_tab is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/layout_shop_info_0".equals(tag)) {
          return new LayoutShopInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_info is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/login_tips_layout_0".equals(tag)) {
          return new LoginTipsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_tips_layout is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/looking_same_new_goods_item_0".equals(tag)) {
          return new LookingSameNewGoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for looking_same_new_goods_item is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/new_choose_payment_type_dialog_layout_0".equals(tag)) {
          return new NewChoosePaymentTypeDialogLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_choose_payment_type_dialog_layout is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/product_common_item_backup_layout_0".equals(tag)) {
          return new ProductCommonItemBackupLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_common_item_backup_layout is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/shop_cart_header_view_0".equals(tag)) {
          return new ShopCartHeaderViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_cart_header_view is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/shop_cart_invalid_layout_0".equals(tag)) {
          return new ShopCartInvalidLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_cart_invalid_layout is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/shop_cart_item_layout_0".equals(tag)) {
          return new ShopCartItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_cart_item_layout is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/shop_cart_select_attrs_dialog_layout_0".equals(tag)) {
          return new ShopCartSelectAttrsDialogLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_cart_select_attrs_dialog_layout is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/shop_center_business_special_layout_0".equals(tag)) {
          return new ShopCenterBusinessSpecialLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_center_business_special_layout is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/shop_center_hkz_layout_0".equals(tag)) {
          return new ShopCenterHkzLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_center_hkz_layout is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/shop_main_business_data_view_0".equals(tag)) {
          return new ShopMainBusinessDataViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_main_business_data_view is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/shop_main_cate_distribute_view_0".equals(tag)) {
          return new ShopMainCateDistributeViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_main_cate_distribute_view is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/shop_main_upload_channel_view_0".equals(tag)) {
          return new ShopMainUploadChannelViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_main_upload_channel_view is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/shop_main_upload_dynamics_0".equals(tag)) {
          return new ShopMainUploadDynamicsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_main_upload_dynamics is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/shop_main_upload_new_up_0".equals(tag)) {
          return new ShopMainUploadNewUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_main_upload_new_up is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/shop_verify_account_manage_warehousing_detail_rv_item_0".equals(tag)) {
          return new ShopVerifyAccountManageWarehousingDetailRvItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_verify_account_manage_warehousing_detail_rv_item is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/sq_en_filter_layout_0".equals(tag)) {
          return new SqEnFilterLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_en_filter_layout is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/stall_home_filter_layout_0".equals(tag)) {
          return new StallHomeFilterLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stall_home_filter_layout is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/stall_info_failure_fragment_0".equals(tag)) {
          return new StallInfoFailureFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stall_info_failure_fragment is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/standard_detail_comment_layout_0".equals(tag)) {
          return new StandardDetailCommentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_comment_layout is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/standard_detail_evaluate_layout_0".equals(tag)) {
          return new StandardDetailEvaluateLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_evaluate_layout is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/standard_detail_goods_info_layout_0".equals(tag)) {
          return new StandardDetailGoodsInfoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_goods_info_layout is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/standard_detail_indicator_layout_0".equals(tag)) {
          return new StandardDetailIndicatorLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_indicator_layout is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/standard_detail_other_info_layout_0".equals(tag)) {
          return new StandardDetailOtherInfoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_other_info_layout is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/standard_detail_pcc_enter_info_layout_0".equals(tag)) {
          return new StandardDetailPccEnterInfoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_pcc_enter_info_layout is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/standard_detail_performance_layout_0".equals(tag)) {
          return new StandardDetailPerformanceLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_performance_layout is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/standard_detail_pickup_guide_layout_0".equals(tag)) {
          return new StandardDetailPickupGuideLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_pickup_guide_layout is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/standard_detail_shop_info_layout_0".equals(tag)) {
          return new StandardDetailShopInfoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_detail_shop_info_layout is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/star_bar_view_0".equals(tag)) {
          return new StarBarViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for star_bar_view is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/tab_product_search_result_layout_0".equals(tag)) {
          return new TabProductSearchResultLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_product_search_result_layout is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/tencent_im_notice_0".equals(tag)) {
          return new TencentImNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tencent_im_notice is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/tencent_im_pre_invoice_pop_0".equals(tag)) {
          return new TencentImPreInvoicePopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tencent_im_pre_invoice_pop is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/tencent_im_pre_order_pop_0".equals(tag)) {
          return new TencentImPreOrderPopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tencent_im_pre_order_pop is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/tencent_im_pre_product_pop_0".equals(tag)) {
          return new TencentImPreProductPopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tencent_im_pre_product_pop is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/view_anchor_tab_bar_0".equals(tag)) {
          return new ViewAnchorTabBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_anchor_tab_bar is invalid. Received: " + tag);
      }
      // This layout's binding takes an array of root views, so the single view is wrapped in a
      // one-element array; the View[] overload of getDataBinder builds the same binding from
      // several roots.
      case 338: {
        if ("layout/view_login_prompt_0".equals(tag)) {
          return new LoginHeaderBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_login_prompt is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/view_new_user_bible_layout_0".equals(tag)) {
          return new ViewNewUserBibleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_user_bible_layout is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/view_order_info_footer_layout_0".equals(tag)) {
          return new ViewOrderInfoFooterLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_info_footer_layout is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/view_order_info_header_layout_0".equals(tag)) {
          return new ViewOrderInfoHeaderLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_info_header_layout is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/view_shop_center_anchor_tab_bar_0".equals(tag)) {
          return new ViewShopCenterAnchorTabBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_center_anchor_tab_bar is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/view_shop_credit_level_layout_0".equals(tag)) {
          return new ViewShopCreditLevelLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_credit_level_layout is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/view_sp_risk_warn_layout_0".equals(tag)) {
          return new ViewSpRiskWarnLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sp_risk_warn_layout is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/view_stall_express_foot_0".equals(tag)) {
          return new ViewStallExpressFootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stall_express_foot is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/view_stall_express_head_0".equals(tag)) {
          return new ViewStallExpressHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stall_express_head is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/wp_recommend_bottom_item_0".equals(tag)) {
          return new WpRecommendBottomItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for wp_recommend_bottom_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids in this helper's block that have no case, which with 347 layouts means
    // 348 to 350.
    return null;
  }

  /**
   * Mappers of the other modules and libraries this one depends on, so layouts and variables
   * declared there can be resolved too. The capacity of 5 matches the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorlavik.lib.base.DataBinderMapperImpl());
    result.add(new com.lorlavik.module.base.DataBinderMapperImpl());
    result.add(new com.lorlavik.module.shop.DataBinderMapperImpl());
    result.add(new com.lorlavik.module.user.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int layoutId) {
    return ColumnNameLookup.columnNames.get(layoutId);
  }

  /**
   * Binds a view inflated from a layout of this module. Returns null when the layout is not listed
   * here, and throws when the view has no tag or a tag that does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so 0 means the layout does not belong to
    // this module and the result is null rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout variant the view was inflated from; without it no case can
      // be chosen, so a missing tag fails loudly instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createLayoutBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBinding2(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return createBindingForLayout(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return createLayoutBinding3(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return createLayoutBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Same as the single-view overload, but for layouts whose binding spans several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view carries the tag that is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only internal id 338 accepts several root views; every other id known to this module
      // returns null from this overload, even though the single-view overload would bind it.
      switch(localizedLayoutId) {
        case 338: {
          if ("layout/view_login_prompt_0".equals(tag)) {
            return new LoginHeaderBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_login_prompt is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns 0 both for a null name and for a name with no entry, so callers can treat 0 as "no
   * such layout" without a null check.
   */
  @Override
  public int getLayoutId(String name) {
    if(name == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.sKeys.get(name);
    // The map holds boxed Integers, so the null check must come before unboxing to avoid a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Held in a nested class so the map is built only when the class is first touched, which happens
   * on the first call to getLayoutId with a non-null name.
   */
  private static class LayoutIdLookup {
    /**
     * Sized for 347 layout names, the same count as the internal id table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(347);
  }
}
