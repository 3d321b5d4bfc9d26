package com.draletia.vvic;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.draletia.vvic.databinding.SmallOrdersChannelBinding2;
import com.draletia.vvic.databinding.BaseProductItemViewBinding;
import com.draletia.vvic.databinding.ReturnRateDefinitionDialogBinding;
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
import com.draletia.vvic.databinding.AppSelectBinding;
import com.draletia.vvic.databinding.CloseDialogBinding;
import com.draletia.vvic.databinding.ProgressDialogBinding;
import com.draletia.vvic.databinding.StrengthQualityEnBindingImpl;
import com.draletia.vvic.databinding.QualityCheckBindingImpl;
import com.draletia.vvic.databinding.ServiceTypeBindingImpl;
import com.draletia.vvic.databinding.TencentImChatBinding;
import com.draletia.vvic.databinding.BulkUploadBinding;
import com.draletia.vvic.databinding.DetailGroupedBinding;
import com.draletia.vvic.databinding.ShopClientDetailBinding;
import com.draletia.vvic.databinding.ChatFragmentBinding2;
import com.draletia.vvic.databinding.CmIndicatorDescriptorBinding;
import com.draletia.vvic.databinding.PackageOptionBinding;
import com.draletia.vvic.databinding.TabBarBindingImpl;
import com.draletia.vvic.databinding.ApplyAfterSalesItemBinding;
import com.draletia.vvic.databinding.DialogCMReturnIndicatorDescriptionBinding;
import com.draletia.vvic.databinding.DialogGlobalCartSelectAttrsBinding;

/**
 * Maps an integer layout id plus the root view's tag to the binding class for that layout. The ids
 * handled here run from 51 to 100, and each id is tied to exactly one layout name and one binding
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ID_7 = 7;

    /**
     * Builds the binding for one inflated layout. The id chooses the case, and the tag must then
     * be the exact string "layout/<name>_0" for that same layout. An id in range with any other
     * tag throws. An id outside 51..100 returns null without the tag being looked at. The
     * component and view go to the binding constructor as they are.
     */
    private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Every case block ends in a return or a throw, so no case can fall through into the next.
        // A new case must keep that shape, or a failed match would run the following layout's
        // check instead of failing.
        switch (layoutId) {
            // Case 51 is the lowest id handled. Ids below it, including 0 and negative values,
            // skip every case and return null.
            case 51: {
                // The literal is the receiver of equals, so a null tag fails the match and reaches
                // the throw below rather than raising a NullPointerException. The match is exact
                // and case-sensitive. A tag with another suffix such as "_1", or with extra
                // characters, is rejected even when the layout name is right.
                if ("layout/activity_shop_client_detail_by_all_0".equals(tag)) {
                    return new ShopClientDetailBinding(component, view);
                }
                // The message gives the layout name without the "layout/" prefix and the "_0"
                // suffix, then appends the tag that arrived. A missing tag prints as "null". This
                // lets a mismatched id and tag pair be traced from the exception text alone.
                throw new IllegalArgumentException("The tag for activity_shop_client_detail_by_all is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/activity_shop_clients_manage_0".equals(tag)) {
                    // The binding class name here differs from its layout name. Within this
                    // method, the case is the only thing pairing them, so renaming the layout, its
                    // tag or the class means updating the string and the constructor together.
                    return new TabBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shop_clients_manage is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/activity_small_orders_channel_0".equals(tag)) {
                    return new SmallOrdersChannelBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_small_orders_channel is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/activity_special_offer_channel_0".equals(tag)) {
                    return new SpecialOfferChannelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_special_offer_channel is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/activity_ssoproduct_choose_0".equals(tag)) {
                    return new SelectedProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ssoproduct_choose is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/activity_stall_home_new_0".equals(tag)) {
                    return new StallHomeNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_stall_home_new is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/activity_stall_info_0".equals(tag)) {
                    return new ShopInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_stall_info is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/activity_stall_move_info_0".equals(tag)) {
                    return new StallMoveInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_stall_move_info is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/activity_stall_move_list_0".equals(tag)) {
                    return new StallMoveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_stall_move_list is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/activity_stall_vip_detail_0".equals(tag)) {
                    return new VipCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_stall_vip_detail is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/activity_strength_newest_0".equals(tag)) {
                    return new StrengthNewestBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_strength_newest is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout/activity_strength_quality_en_0".equals(tag)) {
                    return new StrengthQualityEnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_strength_quality_en is invalid. Received: " + tag);
            }
            case 63: {
                if ("layout/activity_tencent_im_chat_0".equals(tag)) {
                    return new TencentImChatBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tencent_im_chat is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/activity_tencent_im_session_0".equals(tag)) {
                    return new ChatFragmentBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tencent_im_session is invalid. Received: " + tag);
            }
            case 65: {
                if ("layout/after_sales_management_shop_send_item_layout_0".equals(tag)) {
                    return new ApplyAfterSalesItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for after_sales_management_shop_send_item_layout is invalid. Received: " + tag);
            }
            case 66: {
                if ("layout/base_product_item_view_layout_0".equals(tag)) {
                    return new BaseProductItemViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for base_product_item_view_layout is invalid. Received: " + tag);
            }
            case 67: {
                if ("layout/collection_item_0".equals(tag)) {
                    return new CollectionItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for collection_item is invalid. Received: " + tag);
            }
            case 68: {
                if ("layout/collection_item_side_0".equals(tag)) {
                    return new ProductCardBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for collection_item_side is invalid. Received: " + tag);
            }
            case 69: {
                if ("layout/collection_similar_ad_item_0".equals(tag)) {
                    return new CollectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for collection_similar_ad_item is invalid. Received: " + tag);
            }
            case 70: {
                if ("layout/comment_order_info_layout_0".equals(tag)) {
                    return new GoodsItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for comment_order_info_layout is invalid. Received: " + tag);
            }
            case 71: {
                // The tag string must match the layout's tag character for character, spelling
                // included, because equals compares it literally. Adjusting the spelling on only
                // one side would make every inflation of this layout throw.
                if ("layout/dailog_upload_share_bulk_layout_0".equals(tag)) {
                    return new UploadChannelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dailog_upload_share_bulk_layout is invalid. Received: " + tag);
            }
            case 72: {
                if ("layout/detail_recommend_item_0".equals(tag)) {
                    return new ProductItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for detail_recommend_item is invalid. Received: " + tag);
            }
            case 73: {
                if ("layout/detail_upload_share_dialog_layout_0".equals(tag)) {
                    return new UploadShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for detail_upload_share_dialog_layout is invalid. Received: " + tag);
            }
            case 74: {
                if ("layout/dialog_bulk_upload_app_tips_layout_0".equals(tag)) {
                    return new AppSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bulk_upload_app_tips_layout is invalid. Received: " + tag);
            }
            case 75: {
                if ("layout/dialog_bulk_upload_check_layout_0".equals(tag)) {
                    return new QualityCheckBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bulk_upload_check_layout is invalid. Received: " + tag);
            }
            case 76: {
                if ("layout/dialog_bulk_upload_select_layout_0".equals(tag)) {
                    return new BulkUploadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bulk_upload_select_layout is invalid. Received: " + tag);
            }
            case 77: {
                if ("layout/dialog_c_m_indicator_descriptor_0".equals(tag)) {
                    return new CmIndicatorDescriptorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_c_m_indicator_descriptor is invalid. Received: " + tag);
            }
            case 78: {
                if ("layout/dialog_c_m_return_indicator_description_0".equals(tag)) {
                    return new DialogCMReturnIndicatorDescriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_c_m_return_indicator_description is invalid. Received: " + tag);
            }
            case 79: {
                if ("layout/dialog_c_m_return_rate_definition_0".equals(tag)) {
                    return new ReturnRateDefinitionDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_c_m_return_rate_definition is invalid. Received: " + tag);
            }
            case 80: {
                if ("layout/dialog_c_m_return_ratio_list_0".equals(tag)) {
                    return new PickerDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_c_m_return_ratio_list is invalid. Received: " + tag);
            }
            case 81: {
                if ("layout/dialog_c_m_set_return_ratio_0".equals(tag)) {
                    return new ReturnRatioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_c_m_set_return_ratio is invalid. Received: " + tag);
            }
            case 82: {
                if ("layout/dialog_cancel_return_reason_layout_0".equals(tag)) {
                    return new ReasonInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cancel_return_reason_layout is invalid. Received: " + tag);
            }
            case 83: {
                if ("layout/dialog_choose_business_category_0".equals(tag)) {
                    return new CategoryDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_choose_business_category is invalid. Received: " + tag);
            }
            case 84: {
                if ("layout/dialog_client_manage_add_0".equals(tag)) {
                    return new AddClientBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_client_manage_add is invalid. Received: " + tag);
            }
            case 85: {
                if ("layout/dialog_client_manage_remark_0".equals(tag)) {
                    return new RemarkDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_client_manage_remark is invalid. Received: " + tag);
            }
            case 86: {
                if ("layout/dialog_coupon_type_action_layout_0".equals(tag)) {
                    return new CouponTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_coupon_type_action_layout is invalid. Received: " + tag);
            }
            case 87: {
                if ("layout/dialog_credit_tips_data_instructions_0".equals(tag)) {
                    return new CloseDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_credit_tips_data_instructions is invalid. Received: " + tag);
            }
            case 88: {
                if ("layout/dialog_customer_service_0".equals(tag)) {
                    return new ServiceTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_customer_service is invalid. Received: " + tag);
            }
            case 89: {
                if ("layout/dialog_detail_indicator_layout_0".equals(tag)) {
                    return new DetailGroupedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_detail_indicator_layout is invalid. Received: " + tag);
            }
            case 90: {
                if ("layout/dialog_enter_shop_pay_0".equals(tag)) {
                    return new PackageOptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_enter_shop_pay is invalid. Received: " + tag);
            }
            case 91: {
                if ("layout/dialog_global_cart_select_attrs_0".equals(tag)) {
                    return new DialogGlobalCartSelectAttrsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_global_cart_select_attrs is invalid. Received: " + tag);
            }
            case 92: {
                if ("layout/dialog_global_detail_sku_0".equals(tag)) {
                    return new SkuSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_global_detail_sku is invalid. Received: " + tag);
            }
            case 93: {
                if ("layout/dialog_global_sign_up_success_0".equals(tag)) {
                    return new CheckEmailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_global_sign_up_success is invalid. Received: " + tag);
            }
            case 94: {
                if ("layout/dialog_home_filter_0".equals(tag)) {
                    return new PriceFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_home_filter is invalid. Received: " + tag);
            }
            case 95: {
                if ("layout/dialog_home_guide_0".equals(tag)) {
                    return new CloseImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_home_guide is invalid. Received: " + tag);
            }
            case 96: {
                if ("layout/dialog_home_ss_category_0".equals(tag)) {
                    return new StyleCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_home_ss_category is invalid. Received: " + tag);
            }
            case 97: {
                if ("layout/dialog_j_y_t_gift_receive_layout_0".equals(tag)) {
                    return new GiftInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_j_y_t_gift_receive_layout is invalid. Received: " + tag);
            }
            case 98: {
                if ("layout/dialog_market_by_industrial_0".equals(tag)) {
                    return new ListDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_market_by_industrial is invalid. Received: " + tag);
            }
            case 99: {
                if ("layout/dialog_order_delivery_num_layout_0".equals(tag)) {
                    return new DeliveryInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_order_delivery_num_layout is invalid. Received: " + tag);
            }
            // Case 100 is the highest id handled. Ids of 101 and above fall out of the switch and
            // return null.
            case 100: {
                if ("layout/dialog_order_delivery_progress_layout_0".equals(tag)) {
                    return new ProgressDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_order_delivery_progress_layout is invalid. Received: " + tag);
            }
        }
        // This is reached only when layoutId matches none of the cases above. An unknown id
        // therefore yields null rather than an exception, unlike an in-range id with a wrong tag,
        // which always throws.
        return null;
    }

}
