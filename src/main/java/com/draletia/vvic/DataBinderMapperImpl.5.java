package com.draletia.vvic;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.draletia.vvic.databinding.CameraLauncher;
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

/**
 * Maps a layout id and the tag found on that layout's root view to the binding class built for it.
 * Each supported id pairs with exactly one expected tag and one binding class. Those three must be
 * changed together, or a view from one layout reaches the binding of another.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int DEFAULT_CAPACITY = 8;

  // Creates the binding for layout ids 101 to 150 after checking the view's layout tag.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view,
                                                    int layoutId, Object tagObj) {
    // Ids 101 to 150 are contiguous here, and they follow the layout names in sorted order, from
    // dialog_payment_promote_budget_layout up to fragment_submit_order_shop_express_pro. A layout
    // added inside this range has to keep the id, the tag string and the binding class in the same
    // case.
    switch (layoutId) {
      // Worked example: id 101 with tag "layout/dialog_payment_promote_budget_layout_0" returns a
      // PayDeductionBinding. The same id with "layout/dialog_payment_promote_budget_layout_1", a
      // tag for another layout, or null throws. The binding class name need not resemble the
      // layout name; only this pairing decides which class is built.
      case 101: {
        // The equals call is made on the literal, so a null or non-String tag compares false
        // instead of failing with a NullPointerException. The tag must match exactly, including
        // the "layout/" prefix and the "_0" suffix. A tag that differs only in that suffix is
        // rejected.
        if ("layout/dialog_payment_promote_budget_layout_0".equals(tagObj)) {
          // The binding is built only after its tag check succeeds, so a view whose root carries
          // another layout's tag is never handed to this constructor. Each call builds a new
          // binding; nothing here is cached or reused.
          return new PayDeductionBinding(bindingComponent, view);
        }
        // A known id with a wrong tag fails loudly instead of returning null, keeping it distinct
        // from an unknown id. The message names the layout without its "layout/" prefix and "_0"
        // suffix, and appends whatever was received. A null tag prints as "Received: null" through
        // string concatenation.
        throw new IllegalArgumentException("The tag for dialog_payment_promote_budget_layout is invalid. Received: " + tagObj);
      }
      case 102: {
        if ("layout/dialog_pick_item_certification_tips_0".equals(tagObj)) {
          return new ImagePreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pick_item_certification_tips is invalid. Received: " + tagObj);
      }
      case 103: {
        if ("layout/dialog_price_comparison_feedback_0".equals(tagObj)) {
          return new InputDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_price_comparison_feedback is invalid. Received: " + tagObj);
      }
      case 104: {
        if ("layout/dialog_product_detail_menu_0".equals(tagObj)) {
          return new MoreMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_detail_menu is invalid. Received: " + tagObj);
      }
      case 105: {
        if ("layout/dialog_product_detail_table_layout_0".equals(tagObj)) {
          return new WebViewDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_detail_table_layout is invalid. Received: " + tagObj);
      }
      case 106: {
        if ("layout/dialog_product_take_down_date_0".equals(tagObj)) {
          return new DateRangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_take_down_date is invalid. Received: " + tagObj);
      }
      case 107: {
        if ("layout/dialog_qc_fail_reason_layout_0".equals(tagObj)) {
          return new QcFailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qc_fail_reason_layout is invalid. Received: " + tagObj);
      }
      case 108: {
        if ("layout/dialog_qn_prompt_account_risk_0".equals(tagObj)) {
          return new VerifyFinishBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qn_prompt_account_risk is invalid. Received: " + tagObj);
      }
      case 109: {
        if ("layout/dialog_quick_response_tips_0".equals(tagObj)) {
          return new PopupTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quick_response_tips is invalid. Received: " + tagObj);
      }
      case 110: {
        if ("layout/dialog_r_r_s_details_0".equals(tagObj)) {
          return new RefundResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_r_r_s_details is invalid. Received: " + tagObj);
      }
      case 111: {
        if ("layout/dialog_return_rule_assure_0".equals(tagObj)) {
          return new InfoDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_rule_assure is invalid. Received: " + tagObj);
      }
      case 112: {
        if ("layout/dialog_return_rule_detail_layout_0".equals(tagObj)) {
          return new RuleDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_rule_detail_layout is invalid. Received: " + tagObj);
      }
      case 113: {
        if ("layout/dialog_return_rule_formula_explanation_0".equals(tagObj)) {
          return new FormulaDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_rule_formula_explanation is invalid. Received: " + tagObj);
      }
      case 114: {
        if ("layout/dialog_return_rule_shop_layout_0".equals(tagObj)) {
          // Same rule as every other case: the id fixes the expected tag, and only that exact tag
          // yields this binding class, whatever its name suggests.
          return new CameraLauncher(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_rule_shop_layout is invalid. Received: " + tagObj);
      }
      case 115: {
        if ("layout/dialog_s_s_o_sku_choose_layout_0".equals(tagObj)) {
          return new GoodsSkuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_s_s_o_sku_choose_layout is invalid. Received: " + tagObj);
      }
      case 116: {
        if ("layout/dialog_selector_date_vc_0".equals(tagObj)) {
          return new DatePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_selector_date_vc is invalid. Received: " + tagObj);
      }
      case 117: {
        if ("layout/dialog_shop_cart_select_attrs_0".equals(tagObj)) {
          return new ShopCartSkuLookingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shop_cart_select_attrs is invalid. Received: " + tagObj);
      }
      case 118: {
        if ("layout/dialog_shop_center_gift_pack_layout_0".equals(tagObj)) {
          return new ImageDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shop_center_gift_pack_layout is invalid. Received: " + tagObj);
      }
      case 119: {
        if ("layout/dialog_sp_risk_warn_detail_layout_0".equals(tagObj)) {
          return new RiskWarnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sp_risk_warn_detail_layout is invalid. Received: " + tagObj);
      }
      case 120: {
        if ("layout/dialog_special_offer_explanation_0".equals(tagObj)) {
          return new ProductPriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_special_offer_explanation is invalid. Received: " + tagObj);
      }
      case 121: {
        if ("layout/dialog_stock_cancelled_layout_0".equals(tagObj)) {
          return new PulledAwayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stock_cancelled_layout is invalid. Received: " + tagObj);
      }
      case 122: {
        if ("layout/dialog_submit_order_coupon_0".equals(tagObj)) {
          return new DiscountDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_submit_order_coupon is invalid. Received: " + tagObj);
      }
      case 123: {
        if ("layout/dialog_upload_img_scale_compliance_layout_0".equals(tagObj)) {
          return new SchematicDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upload_img_scale_compliance_layout is invalid. Received: " + tagObj);
      }
      case 124: {
        if ("layout/dialog_view_platform_id_0".equals(tagObj)) {
          return new RecordListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_platform_id is invalid. Received: " + tagObj);
      }
      case 125: {
        if ("layout/feed_my_favorite_layout_0".equals(tagObj)) {
          return new MyFavoriteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feed_my_favorite_layout is invalid. Received: " + tagObj);
      }
      case 126: {
        if ("layout/fragment_auth_selete_type_0".equals(tagObj)) {
          return new CompanyAuthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_selete_type is invalid. Received: " + tagObj);
      }
      case 127: {
        if ("layout/fragment_clients_manage_all_0".equals(tagObj)) {
          return new SearchFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clients_manage_all is invalid. Received: " + tagObj);
      }
      case 128: {
        if ("layout/fragment_focus_new_0".equals(tagObj)) {
          return new FocusOldShopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus_new is invalid. Received: " + tagObj);
      }
      case 129: {
        if ("layout/fragment_focus_shop_0".equals(tagObj)) {
          return new FilterListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus_shop is invalid. Received: " + tagObj);
      }
      case 130: {
        if ("layout/fragment_g_i_s_favorite_layout_0".equals(tagObj)) {
          return new GoodsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_g_i_s_favorite_layout is invalid. Received: " + tagObj);
      }
      case 131: {
        if ("layout/fragment_g_i_s_recommend_layout_0".equals(tagObj)) {
          return new GoodsInStockLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_g_i_s_recommend_layout is invalid. Received: " + tagObj);
      }
      case 132: {
        if ("layout/fragment_global_cart_0".equals(tagObj)) {
          return new CheckAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_cart is invalid. Received: " + tagObj);
      }
      case 133: {
        if ("layout/fragment_global_home_0".equals(tagObj)) {
          return new HomeSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_home is invalid. Received: " + tagObj);
      }
      case 134: {
        if ("layout/fragment_global_looking_same_0".equals(tagObj)) {
          return new SortFilterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_looking_same is invalid. Received: " + tagObj);
      }
      case 135: {
        if ("layout/fragment_global_mine_0".equals(tagObj)) {
          return new UserCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_mine is invalid. Received: " + tagObj);
      }
      case 136: {
        if ("layout/fragment_global_sign_in_0".equals(tagObj)) {
          return new LoginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_sign_in is invalid. Received: " + tagObj);
      }
      case 137: {
        if ("layout/fragment_global_sign_up_0".equals(tagObj)) {
          return new SignInBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_sign_up is invalid. Received: " + tagObj);
      }
      case 138: {
        if ("layout/fragment_home_goods_qg_0".equals(tagObj)) {
          return new ItemNameStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_goods_qg is invalid. Received: " + tagObj);
      }
      case 139: {
        if ("layout/fragment_home_goods_rs_0".equals(tagObj)) {
          return new StaggeredGridStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_goods_rs is invalid. Received: " + tagObj);
      }
      case 140: {
        if ("layout/fragment_home_goods_ss_list_0".equals(tagObj)) {
          return new StaggeredGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_goods_ss_list is invalid. Received: " + tagObj);
      }
      case 141: {
        if ("layout/fragment_home_pro_0".equals(tagObj)) {
          return new HomeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_pro is invalid. Received: " + tagObj);
      }
      case 142: {
        if ("layout/fragment_looking_same_new_content_0".equals(tagObj)) {
          return new LookingSameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_looking_same_new_content is invalid. Received: " + tagObj);
      }
      case 143: {
        if ("layout/fragment_new_product_tab_0".equals(tagObj)) {
          return new GoodsFilterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_product_tab is invalid. Received: " + tagObj);
      }
      case 144: {
        if ("layout/fragment_s_s_o_product_choose_0".equals(tagObj)) {
          return new PullRefreshRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_s_s_o_product_choose is invalid. Received: " + tagObj);
      }
      case 145: {
        if ("layout/fragment_shop_cart_0".equals(tagObj)) {
          return new CartFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_cart is invalid. Received: " + tagObj);
      }
      case 146: {
        if ("layout/fragment_shop_center_0".equals(tagObj)) {
          return new ShopMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_center is invalid. Received: " + tagObj);
      }
      case 147: {
        if ("layout/fragment_shop_custom_0".equals(tagObj)) {
          return new ShopMainBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_custom is invalid. Received: " + tagObj);
      }
      case 148: {
        if ("layout/fragment_shop_workbench_0".equals(tagObj)) {
          return new ShopWorkbenchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_workbench is invalid. Received: " + tagObj);
      }
      case 149: {
        if ("layout/fragment_stall_info_0".equals(tagObj)) {
          return new StallInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stall_info is invalid. Received: " + tagObj);
      }
      case 150: {
        if ("layout/fragment_submit_order_shop_express_pro_0".equals(tagObj)) {
          return new CheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submit_order_shop_express_pro is invalid. Received: " + tagObj);
      }
      // Any id outside 101 to 150, including zero and negative values, returns null without
      // looking at the tag. Callers must treat null as "not handled here" rather than as a failed
      // check, since a known id with a bad tag never reaches this line.
      default:
        return null;
    }
  }

}
