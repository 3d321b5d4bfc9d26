package com.draletia.vvic;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import com.draletia.vvic.databinding.ShopCustomTaskBinding;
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
import com.draletia.vvic.databinding.SingleTextBinding4;
import com.draletia.vvic.databinding.TitleNewBinding;
import com.draletia.vvic.databinding.StrengthNewestItemBinding;
import com.draletia.vvic.databinding.ShopGoodsIdBinding;
import com.draletia.vvic.databinding.ItemVvicOrderDetailSameLayoutBinding;
import com.draletia.vvic.databinding.OrderItemBinding2;
import com.draletia.vvic.databinding.PropertyItemBinding;
import com.draletia.vvic.databinding.SkuSameGoodsBinding;
import com.draletia.vvic.databinding.AddressDeliveryBinding;

/**
 * Maps a numeric layout id and the tag on the inflated root view to the concrete ViewDataBinding
 * for that layout. The id chooses the binding class and the tag must confirm it, so a view
 * inflated from a different layout cannot be bound with the wrong generated class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ID_11 = 11;

    // Creates the binding for layout ids 251 to 300 after checking the root view's tag.
    private final ViewDataBinding createLayoutBinding3(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        // Every case either returns a new binding or throws, so no case falls through to the next
        // id. Adding a layout here means adding a case with a fresh id, the exact tag string and
        // the binding class together. Reusing an id would make the second case unreachable.
        switch (i) {
            // The tag carries the layout name between "layout/" and the "_0" suffix. Only that
            // exact suffix is accepted, so a root tagged with any other suffix for the same layout
            // name throws too.
            case 251:
                // equals is called on the literal, so a null or non-String tag compares as unequal
                // instead of raising a NullPointerException. Either way it reaches the throw
                // below.
                if ("layout/item_s_o_d_f_order_tab_0".equals(obj)) {
                    return new OrderNameDividerBinding(dataBindingComponent, view);
                }
                // String concatenation prints a null tag as "Received: null". That makes a view
                // inflated without a binding tag look different in the message from one carrying
                // another layout's tag.
                throw new IllegalArgumentException("The tag for item_s_o_d_f_order_tab is invalid. Received: " + obj);
            case 252:
                if ("layout/item_sd_goods_captured_image_layout_0".equals(obj)) {
                    return new GoodsMediaItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sd_goods_captured_image_layout is invalid. Received: " + obj);
            case 253:
                if ("layout/item_sd_goods_captured_video_0".equals(obj)) {
                    return new GoodsMediaItemBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sd_goods_captured_video is invalid. Received: " + obj);
            case 254:
                if ("layout/item_search_result_operation_grid_0".equals(obj)) {
                    return new TitleSubtitleButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_result_operation_grid is invalid. Received: " + obj);
            case 255:
                if ("layout/item_search_result_operation_line_0".equals(obj)) {
                    return new TitleSubtitleButtonBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_result_operation_line is invalid. Received: " + obj);
            case 256:
                if ("layout/item_shop_cart_order_minimum_goods_0".equals(obj)) {
                    return new ItemProductOrderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_cart_order_minimum_goods is invalid. Received: " + obj);
            case 257:
                if ("layout/item_shop_cart_order_minimum_sku_0".equals(obj)) {
                    return new SkuItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_cart_order_minimum_sku is invalid. Received: " + obj);
            // The match is exact, not by prefix. For id 258, the tag
            // "layout/item_shop_cart_product_0" returns ShopCartProductBinding. For the same id,
            // "layout/item_shop_cart_product_invalid_0" throws, because that tag belongs only to
            // id 259.
            case 258:
                if ("layout/item_shop_cart_product_0".equals(obj)) {
                    return new ShopCartProductBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_cart_product is invalid. Received: " + obj);
            case 259:
                if ("layout/item_shop_cart_product_invalid_0".equals(obj)) {
                    return new GoodsInvalidBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_cart_product_invalid is invalid. Received: " + obj);
            case 260:
                if ("layout/item_shop_custom_task_0".equals(obj)) {
                    return new ShopCustomTaskBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_custom_task is invalid. Received: " + obj);
            case 261:
                if ("layout/item_shop_express_product_0".equals(obj)) {
                    return new OrderSkuBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_express_product is invalid. Received: " + obj);
            case 262:
                if ("layout/item_shop_express_product_invalid_0".equals(obj)) {
                    return new ItemOrderProductBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_express_product_invalid is invalid. Received: " + obj);
            case 263:
                if ("layout/item_shop_return_label_by_shop_0".equals(obj)) {
                    return new ReturnGoodsPendingBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_return_label_by_shop is invalid. Received: " + obj);
            case 264:
                if ("layout/item_similar_shop_ad_0".equals(obj)) {
                    return new SimilarShopItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_shop_ad is invalid. Received: " + obj);
            case 265:
                if ("layout/item_similar_stall_view_0".equals(obj)) {
                    return new ShopCardListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_stall_view is invalid. Received: " + obj);
            case 266:
                if ("layout/item_special_offer_channel_0".equals(obj)) {
                    return new GoodsInStockItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_special_offer_channel is invalid. Received: " + obj);
            case 267:
                if ("layout/item_split_order_sku_layout_0".equals(obj)) {
                    return new IncludeOrderSkuBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_split_order_sku_layout is invalid. Received: " + obj);
            case 268:
                if ("layout/item_sr_ad_divider_0".equals(obj)) {
                    return new DividerTitleBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_ad_divider is invalid. Received: " + obj);
            case 269:
                if ("layout/item_sr_ad_product_0".equals(obj)) {
                    return new ProductBaseViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_ad_product is invalid. Received: " + obj);
            // The grid and line variants of one item each get their own id and binding class. This
            // holds for 270/271 and likewise 274/275, 276/277 and 278/279. Passing id 270 with the
            // tag of item_sr_first_ad_line therefore throws instead of building GoodsCardBinding3
            // over the line layout.
            case 270:
                if ("layout/item_sr_first_ad_grid_0".equals(obj)) {
                    return new GoodsCardBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_first_ad_grid is invalid. Received: " + obj);
            case 271:
                if ("layout/item_sr_first_ad_line_0".equals(obj)) {
                    return new GoodsCardBinding4(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_first_ad_line is invalid. Received: " + obj);
            case 272:
                if ("layout/item_sr_old_stall_grid_0".equals(obj)) {
                    return new GoodsCardBinding5(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_old_stall_grid is invalid. Received: " + obj);
            case 273:
                if ("layout/item_sr_old_stall_line_0".equals(obj)) {
                    return new ItemSrOldStallLineBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_old_stall_line is invalid. Received: " + obj);
            // The binding class is fixed by the case and need not share the layout's name. Here
            // item_sr_product_grid builds ProductCardBinding. Renaming a layout therefore means
            // changing both the tag literal and the exception text in its case, while the class
            // stays tied to the id.
            case 274:
                if ("layout/item_sr_product_grid_0".equals(obj)) {
                    return new ProductCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_product_grid is invalid. Received: " + obj);
            case 275:
                if ("layout/item_sr_product_line_0".equals(obj)) {
                    return new ItemProductSearchBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_product_line is invalid. Received: " + obj);
            case 276:
                if ("layout/item_sr_topic_cpc_grid_0".equals(obj)) {
                    return new TopicCpcBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_topic_cpc_grid is invalid. Received: " + obj);
            case 277:
                if ("layout/item_sr_topic_cpc_line_0".equals(obj)) {
                    return new TopicGridBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_topic_cpc_line is invalid. Received: " + obj);
            case 278:
                if ("layout/item_sr_topic_grid_0".equals(obj)) {
                    return new SearchTopicBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_topic_grid is invalid. Received: " + obj);
            case 279:
                if ("layout/item_sr_topic_line_0".equals(obj)) {
                    return new SearchTopicBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sr_topic_line is invalid. Received: " + obj);
            case 280:
                if ("layout/item_ss_category_0".equals(obj)) {
                    return new ItemIconNameBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_ss_category is invalid. Received: " + obj);
            case 281:
                if ("layout/item_ss_category_small_0".equals(obj)) {
                    return new SingleTextBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_ss_category_small is invalid. Received: " + obj);
            case 282:
                if ("layout/item_stall_enter_voucher_0".equals(obj)) {
                    return new ClearableIconBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_stall_enter_voucher is invalid. Received: " + obj);
            case 283:
                if ("layout/item_stall_home_linear_layout_0".equals(obj)) {
                    return new ItemStallHomeLinearLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_stall_home_linear_layout is invalid. Received: " + obj);
            case 284:
                if ("layout/item_stall_site_select_layout_0".equals(obj)) {
                    return new TitleNewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_stall_site_select_layout is invalid. Received: " + obj);
            case 285:
                if ("layout/item_standard_filter_select_0".equals(obj)) {
                    return new SingleTextBinding4(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_standard_filter_select is invalid. Received: " + obj);
            case 286:
                if ("layout/item_standard_global_filter_select_0".equals(obj)) {
                    return new StandardGlobalFilterSelectBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_standard_global_filter_select is invalid. Received: " + obj);
            case 287:
                if ("layout/item_strength_newest_layout_0".equals(obj)) {
                    return new StrengthNewestItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_strength_newest_layout is invalid. Received: " + obj);
            // Two differently named bindings can serve layouts from the same screen area. Id 288
            // builds ProductCardBinding2, not ProductCardBinding, which belongs to id 274.
            // Swapping them would bind fields against the wrong view hierarchy.
            case 288:
                if ("layout/item_strength_quality_en_layout_0".equals(obj)) {
                    return new ProductCardBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_strength_quality_en_layout is invalid. Received: " + obj);
            case 289:
                if ("layout/item_submit_order_shop_express_invalid_0".equals(obj)) {
                    return new OrderSkuBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_submit_order_shop_express_invalid is invalid. Received: " + obj);
            case 290:
                if ("layout/item_submit_order_shop_express_pos_0".equals(obj)) {
                    return new DeliveryInfoBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_submit_order_shop_express_pos is invalid. Received: " + obj);
            case 291:
                if ("layout/item_view_platform_id_0".equals(obj)) {
                    return new ShopGoodsIdBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_view_platform_id is invalid. Received: " + obj);
            case 292:
                if ("layout/item_view_platform_type_0".equals(obj)) {
                    return new PlatformDataBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_view_platform_type is invalid. Received: " + obj);
            case 293:
                if ("layout/item_vvic_order_detail_goods_layout_0".equals(obj)) {
                    return new GoodsCardBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vvic_order_detail_goods_layout is invalid. Received: " + obj);
            case 294:
                if ("layout/item_vvic_order_detail_same_layout_0".equals(obj)) {
                    return new ItemVvicOrderDetailSameLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vvic_order_detail_same_layout is invalid. Received: " + obj);
            case 295:
                if ("layout/item_vvic_order_layout_0".equals(obj)) {
                    return new OrderItemBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vvic_order_layout is invalid. Received: " + obj);
            case 296:
                if ("layout/item_vvic_property_0".equals(obj)) {
                    return new PropertyItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vvic_property is invalid. Received: " + obj);
            // Ids 297 to 300 cover the layout_change_order_* and layout_changed_order_item
            // layouts. The check is case-sensitive, so "layout_changed_order_item" under id 297
            // throws rather than matching "layout_change_order_item".
            case 297:
                if ("layout/layout_change_order_item_0".equals(obj)) {
                    return new SkuSameGoodsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_change_order_item is invalid. Received: " + obj);
            case 298:
                if ("layout/layout_change_order_new_header_0".equals(obj)) {
                    return new AddressDeliveryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_change_order_new_header is invalid. Received: " + obj);
            case 299:
                if ("layout/layout_change_order_same_item_0".equals(obj)) {
                    return new SkuSelectorBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_change_order_same_item is invalid. Received: " + obj);
            // 300 is the last id handled here. Any id above it, like any id below 251, goes to the
            // default branch.
            case 300:
                if ("layout/layout_changed_order_item_0".equals(obj)) {
                    return new SkuEditItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_changed_order_item is invalid. Received: " + obj);
            // Ids outside 251 to 300 return null instead of throwing. A caller must treat null as
            // "no case for this id", which is distinct from the IllegalArgumentException raised
            // when the id is known but the tag does not match.
            default:
                return null;
        }
    }
}
