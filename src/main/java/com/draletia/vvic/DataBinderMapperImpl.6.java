package com.draletia.vvic;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.draletia.vvic.databinding.EmptyStateBinding2;
import com.draletia.vvic.databinding.GlobalHeaderProductSearchResultBinding;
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
import com.draletia.vvic.databinding.ShopRankingItemBinding;
import com.draletia.vvic.databinding.ShopCardBinding;
import com.draletia.vvic.databinding.PriceRangeDialogBinding;
import com.draletia.vvic.databinding.ShopStrengthItemBinding;
import com.draletia.vvic.databinding.UnitTextBinding;
import com.draletia.vvic.databinding.GoodsItemBinding4;

/**
 * Maps a layout id and the tag found on the view's root to the binding class for that layout. Each
 * id resolves to exactly one class, and the class name need not echo the layout name, so the
 * pairing in each case below is the only record of it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int BINDING_GROUP_COUNT = 9;

    // Creates the binding for layout ids 151 to 200 after checking the view's layout tag.
    private final ViewDataBinding createBinding2(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Ids are a contiguous run with one block per id. Adding a layout here means both a new
        // case number and its exact tag string, and the existing comment's range then has to grow
        // with it.
        switch (layoutId) {
            // Every case follows the same rule. A matching tag returns a new binding built on the
            // given view. Any other tag throws. A non-null binding is never returned for a
            // mismatched view.
            case 151: {
                // The literal is the receiver of equals, so a null tag compares false instead of
                // raising NullPointerException. It then reaches the throw below, and the message
                // reads "Received: null".
                if ("layout/fragment_submit_order_vvic_express_0".equals(tag)) {
                    return new OrderSettlementBinding(component, view);
                }
                // This throws instead of returning null on purpose. Null from this method means
                // "id not handled here". A wrong tag means the view came from a different layout
                // than the id claims, and binding it would attach fields to the wrong views.
                throw new IllegalArgumentException("The tag for fragment_submit_order_vvic_express is invalid. Received: " + tag);
            }
            case 152: {
                // Only the exact form "layout/<name>_0" is accepted. Any prefix, suffix or case
                // difference fails. For example, "layout/fragment_user_0" yields
                // UserCenterBinding2, while "Layout/fragment_user_0" throws.
                if ("layout/fragment_user_0".equals(tag)) {
                    return new UserCenterBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
            }
            case 153: {
                if ("layout/global_cart_header_view_0".equals(tag)) {
                    // The tag names global_cart_header_view, but the class built is
                    // EmptyLayoutBinding. The switch decides the pairing, not the names, so
                    // renaming either side must keep this case in step.
                    return new EmptyLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for global_cart_header_view is invalid. Received: " + tag);
            }
            case 154: {
                if ("layout/global_favorites_filter_tab_0".equals(tag)) {
                    return new IconItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for global_favorites_filter_tab is invalid. Received: " + tag);
            }
            case 155: {
                if ("layout/global_favorites_header_view_0".equals(tag)) {
                    return new EmptyStateBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for global_favorites_header_view is invalid. Received: " + tag);
            }
            case 156: {
                if ("layout/global_filter_search_layout_0".equals(tag)) {
                    return new PriceRangeDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for global_filter_search_layout is invalid. Received: " + tag);
            }
            case 157: {
                if ("layout/global_header_product_search_result_0".equals(tag)) {
                    return new GlobalHeaderProductSearchResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for global_header_product_search_result is invalid. Received: " + tag);
            }
            case 158: {
                if ("layout/global_include_detail_info_0".equals(tag)) {
                    return new GoodsMediaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for global_include_detail_info is invalid. Received: " + tag);
            }
            case 159: {
                if ("layout/global_include_detail_size_0".equals(tag)) {
                    return new OrderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for global_include_detail_size is invalid. Received: " + tag);
            }
            case 160: {
                if ("layout/goods_in_stock_filter_layout_0".equals(tag)) {
                    return new GoodsFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for goods_in_stock_filter_layout is invalid. Received: " + tag);
            }
            case 161: {
                if ("layout/head_global_home_view_0".equals(tag)) {
                    return new GlobalBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for head_global_home_view is invalid. Received: " + tag);
            }
            case 162: {
                if ("layout/head_home_pro_layout_0".equals(tag)) {
                    return new HomeChannelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for head_home_pro_layout is invalid. Received: " + tag);
            }
            case 163: {
                if ("layout/head_looking_same_content_0".equals(tag)) {
                    return new HeadLookingSameContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for head_looking_same_content is invalid. Received: " + tag);
            }
            case 164: {
                if ("layout/head_return_goods_detail_layout_0".equals(tag)) {
                    return new ShopReturnRateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for head_return_goods_detail_layout is invalid. Received: " + tag);
            }
            case 165: {
                // The tag spelling must match the layout file name character for character,
                // including "channe". Renaming that file changes the tag it carries, and this case
                // would then throw for every view inflated from it.
                if ("layout/head_small_orders_channe_0".equals(tag)) {
                    return new PushTipsBinding(component, view);
                }
                // IconItemBindingImpl and EmptyViewBindingImpl (case 167) are constructed
                // directly, like the other classes here. The mapper does not choose between
                // variants, so whichever class is named is what every caller gets for that id.
                throw new IllegalArgumentException("The tag for head_small_orders_channe is invalid. Received: " + tag);
            }
            case 166: {
                if ("layout/head_ss_list_empty_0".equals(tag)) {
                    return new EmptyTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for head_ss_list_empty is invalid. Received: " + tag);
            }
            case 167: {
                if ("layout/head_stall_search_result_layout_0".equals(tag)) {
                    return new EmptyViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for head_stall_search_result_layout is invalid. Received: " + tag);
            }
            case 168: {
                if ("layout/head_strength_quality_en_0".equals(tag)) {
                    return new StrengthQualityFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for head_strength_quality_en is invalid. Received: " + tag);
            }
            case 169: {
                if ("layout/header_product_search_result_layout_0".equals(tag)) {
                    return new HeaderProductSearchResultLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for header_product_search_result_layout is invalid. Received: " + tag);
            }
            case 170: {
                if ("layout/helper_after_sales_order_state_0".equals(tag)) {
                    return new HelperAfterSalesOrderStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for helper_after_sales_order_state is invalid. Received: " + tag);
            }
            case 171: {
                if ("layout/helper_vvic_industrial_belt_0".equals(tag)) {
                    return new MarketFloorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for helper_vvic_industrial_belt is invalid. Received: " + tag);
            }
            case 172: {
                if ("layout/helper_vvic_industrial_belt_goods_0".equals(tag)) {
                    return new IndustrialBeltMarketBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for helper_vvic_industrial_belt_goods is invalid. Received: " + tag);
            }
            case 173: {
                if ("layout/home_item_old_stall_0".equals(tag)) {
                    return new StallCardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_item_old_stall is invalid. Received: " + tag);
            }
            case 174: {
                if ("layout/home_new_style_item_0".equals(tag)) {
                    return new GoodsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_new_style_item is invalid. Received: " + tag);
            }
            case 175: {
                if ("layout/home_quick_entrance_item_0".equals(tag)) {
                    return new LottieRedDotBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_quick_entrance_item is invalid. Received: " + tag);
            }
            case 176: {
                if ("layout/home_stall_stock_remind_layout_0".equals(tag)) {
                    return new StallStockBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_stall_stock_remind_layout is invalid. Received: " + tag);
            }
            case 177: {
                if ("layout/include_client_detail_layout_0".equals(tag)) {
                    return new SpannableTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_client_detail_layout is invalid. Received: " + tag);
            }
            case 178: {
                if ("layout/include_home_tab_bar_0".equals(tag)) {
                    return new SelectableTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_home_tab_bar is invalid. Received: " + tag);
            }
            case 179: {
                if ("layout/include_im_msg_0".equals(tag)) {
                    return new ContactImBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_im_msg is invalid. Received: " + tag);
            }
            case 180: {
                if ("layout/include_indicator_descriptor_layout_0".equals(tag)) {
                    return new CardTextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_indicator_descriptor_layout is invalid. Received: " + tag);
            }
            case 181: {
                if ("layout/include_item_shop_rank_0".equals(tag)) {
                    return new ShopRankingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_item_shop_rank is invalid. Received: " + tag);
            }
            case 182: {
                if ("layout/include_item_stall_stock_remind_0".equals(tag)) {
                    return new UnitTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_item_stall_stock_remind is invalid. Received: " + tag);
            }
            case 183: {
                if ("layout/include_r_r_s_item_data_0".equals(tag)) {
                    return new TitleSubtitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_r_r_s_item_data is invalid. Received: " + tag);
            }
            case 184: {
                if ("layout/include_shop_center_tab_0".equals(tag)) {
                    return new DualTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_shop_center_tab is invalid. Received: " + tag);
            }
            case 185: {
                if ("layout/include_shop_center_workbench_head_0".equals(tag)) {
                    return new ShopInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_shop_center_workbench_head is invalid. Received: " + tag);
            }
            case 186: {
                if ("layout/include_shop_custom_tab_0".equals(tag)) {
                    return new LinearItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_shop_custom_tab is invalid. Received: " + tag);
            }
            case 187: {
                if ("layout/include_shop_workbench_credit_status_0".equals(tag)) {
                    return new CreditDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_shop_workbench_credit_status is invalid. Received: " + tag);
            }
            case 188: {
                // "spilt" is part of the layout name and must stay as written here for the tag to
                // match.
                if ("layout/include_spilt_order_product_0".equals(tag)) {
                    return new OrderSkuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_spilt_order_product is invalid. Received: " + tag);
            }
            case 189: {
                if ("layout/item_apply_for_after_progress_0".equals(tag)) {
                    return new ProcessItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_apply_for_after_progress is invalid. Received: " + tag);
            }
            case 190: {
                if ("layout/item_bulk_upload_item_layout_0".equals(tag)) {
                    // GoodsItemBinding, GoodsItemBinding2, GoodsItemBinding3 and GoodsItemBinding4
                    // are distinct classes for distinct layouts (cases 174, 190, 192 and 195).
                    // Swapping one for another compiles, but it binds a view tree it was not built
                    // for.
                    return new GoodsItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bulk_upload_item_layout is invalid. Received: " + tag);
            }
            case 191: {
                if ("layout/item_c_m_set_return_ratio_0".equals(tag)) {
                    return new TagValueBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_c_m_set_return_ratio is invalid. Received: " + tag);
            }
            case 192: {
                if ("layout/item_change_order_sso_layout_0".equals(tag)) {
                    return new GoodsItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_change_order_sso_layout is invalid. Received: " + tag);
            }
            case 193: {
                if ("layout/item_child_clothes_banner_goods_layout_0".equals(tag)) {
                    return new GoodsCardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_child_clothes_banner_goods_layout is invalid. Received: " + tag);
            }
            case 194: {
                if ("layout/item_child_clothes_banner_layout_0".equals(tag)) {
                    return new ShopCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_child_clothes_banner_layout is invalid. Received: " + tag);
            }
            case 195: {
                if ("layout/item_choose_qc_server_layout_0".equals(tag)) {
                    return new GoodsItemBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for item_choose_qc_server_layout is invalid. Received: " + tag);
            }
            case 196: {
                if ("layout/item_clients_manage_all_0".equals(tag)) {
                    return new ChannelCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_clients_manage_all is invalid. Received: " + tag);
            }
            case 197: {
                if ("layout/item_collection_same_ad_0".equals(tag)) {
                    return new GoodsPriceItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_collection_same_ad is invalid. Received: " + tag);
            }
            case 198: {
                if ("layout/item_comment_details_images_0".equals(tag)) {
                    return new ImageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_comment_details_images is invalid. Received: " + tag);
            }
            case 199: {
                // Cases 198 and 199 share the prefix item_comment_details_ and differ only in the
                // last word. Each tag is compared whole, so one can never match the other's case.
                if ("layout/item_comment_details_layout_0".equals(tag)) {
                    return new CommentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_comment_details_layout is invalid. Received: " + tag);
            }
            case 200: {
                // This is the last id in this group. A layout id of 201 or above is not handled by
                // this method and falls to the default below.
                if ("layout/item_coupon_type_action_layout_0".equals(tag)) {
                    return new SelectItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_coupon_type_action_layout is invalid. Received: " + tag);
            }
            // Ids outside 151 to 200, including zero and negatives, return null without looking at
            // the tag. A caller can therefore treat null as "try elsewhere" and treat an exception
            // as a real mismatch.
            default:
                return null;
        }
    }
}
