package com.draletia.vvic;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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

/**
 * Maps layout ids to binding classes. In the range handled here, each id has exactly one tag
 * string and one binding class, and no two ids share a class. Adding or renaming a layout means
 * changing the id, the tag literal and the constructed class together. Otherwise a view inflated
 * from that layout hits the throw below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMQGINDUSTRIAL = 10;

  // Layout ids 201 to 250: checks the root view's tag and creates the matching binding.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The order of the cases does not matter, since each id appears once. The same two-step rule
    // holds in every branch. If the tag matches, it builds the binding on the given view and
    // component. If it does not match, it throws, and it never falls through to the next case or
    // to the null return.
    switch(layoutId) {
      case  201:{
        // The tag must equal "layout/" plus the layout name plus "_0" exactly. This layout's name
        // already ends in an underscore, so the expected tag has a double underscore before the 0,
        // as in "item_credit_instructions_" + "_0". The literal is the receiver of equals(), so a
        // null tag returns false and reaches the throw instead of causing a NullPointerException.
        if ("layout/item_credit_instructions__0".equals(tag)) {
          return new InstructionBinding(component, view);
        }
        // String concatenation prints a null tag as "null". The message therefore still names the
        // layout and shows what was actually on the view.
        throw new IllegalArgumentException("The tag for item_credit_instructions_ is invalid. Received: " + tag);
      }
      case  202:{
        if ("layout/item_debut_introduce_detail_layout_0".equals(tag)) {
          return new ArrowCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_debut_introduce_detail_layout is invalid. Received: " + tag);
      }
      case  203:{
        if ("layout/item_debut_introduce_layout_0".equals(tag)) {
          return new IntroduceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_debut_introduce_layout is invalid. Received: " + tag);
      }
      case  204:{
        if ("layout/item_debut_style_layout_0".equals(tag)) {
          return new StandardProductItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_debut_style_layout is invalid. Received: " + tag);
      }
      case  205:{
        if ("layout/item_detail_evaluate_0".equals(tag)) {
          return new StarRatingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_evaluate is invalid. Received: " + tag);
      }
      case  206:{
        if ("layout/item_first_ad_grid_layout_0".equals(tag)) {
          return new GoodsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_ad_grid_layout is invalid. Received: " + tag);
      }
      case  207:{
        if ("layout/item_first_ad_linear_layout_0".equals(tag)) {
          return new AdGoodsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_ad_linear_layout is invalid. Received: " + tag);
      }
      case  208:{
        if ("layout/item_focus_old_shop_layout_0".equals(tag)) {
          return new NewestShopCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_old_shop_layout is invalid. Received: " + tag);
      }
      case  209:{
        if ("layout/item_global_cart_invalid_product_0".equals(tag)) {
          return new InvalidGoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_cart_invalid_product is invalid. Received: " + tag);
      }
      case  210:{
        if ("layout/item_global_cart_invalid_section_0".equals(tag)) {
          return new InvalidProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_cart_invalid_section is invalid. Received: " + tag);
      }
      case  211:{
        if ("layout/item_global_cart_product_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_cart_product is invalid. Received: " + tag);
      }
      case  212:{
        if ("layout/item_global_cart_shop_0".equals(tag)) {
          return new ShopItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_cart_shop is invalid. Received: " + tag);
      }
      case  213:{
        if ("layout/item_global_currency_0".equals(tag)) {
          return new NameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_currency is invalid. Received: " + tag);
      }
      case  214:{
        if ("layout/item_global_favorites_0".equals(tag)) {
          return new FavoritesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_favorites is invalid. Received: " + tag);
      }
      case  215:{
        if ("layout/item_global_home_0".equals(tag)) {
          return new GoodsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_home is invalid. Received: " + tag);
      }
      case  216:{
        if ("layout/item_global_language_0".equals(tag)) {
          return new NameTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_language is invalid. Received: " + tag);
      }
      case  217:{
        if ("layout/item_home_broadcast_0".equals(tag)) {
          return new OneTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_broadcast is invalid. Received: " + tag);
      }
      case  218:{
        if ("layout/item_home_channel_layout_0".equals(tag)) {
          return new ChannelListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_channel_layout is invalid. Received: " + tag);
      }
      case  219:{
        if ("layout/item_home_goods_qg_layout_0".equals(tag)) {
          return new IndustrialProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_goods_qg_layout is invalid. Received: " + tag);
      }
      case  220:{
        if ("layout/item_home_goods_ss_layout_0".equals(tag)) {
          return new GoodsGridCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_goods_ss_layout is invalid. Received: " + tag);
      }
      case  221:{
        if ("layout/item_home_growth_advanced_0".equals(tag)) {
          return new FlagDetailCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_growth_advanced is invalid. Received: " + tag);
      }
      case  222:{
        if ("layout/item_home_growth_secrets_0".equals(tag)) {
          return new DiscountTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_growth_secrets is invalid. Received: " + tag);
      }
      case  223:{
        if ("layout/item_home_new_style_0".equals(tag)) {
          return new HomeGoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_new_style is invalid. Received: " + tag);
      }
      case  224:{
        if ("layout/item_im_custom_order_message_0".equals(tag)) {
          return new CustomTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_custom_order_message is invalid. Received: " + tag);
      }
      case  225:{
        if ("layout/item_im_invoice_inquiry_message_0".equals(tag)) {
          return new OrderRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_invoice_inquiry_message is invalid. Received: " + tag);
      }
      case  226:{
        if ("layout/item_im_order_inquiry_message_0".equals(tag)) {
          return new OrderGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_order_inquiry_message is invalid. Received: " + tag);
      }
      case  227:{
        if ("layout/item_im_product_inquiry_message_0".equals(tag)) {
          return new GoodsSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_product_inquiry_message is invalid. Received: " + tag);
      }
      case  228:{
        if ("layout/item_industrial_belt_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_industrial_belt is invalid. Received: " + tag);
      }
      case  229:{
        if ("layout/item_industrial_tow_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_industrial_tow is invalid. Received: " + tag);
      }
      // The names for 242 and 243 differ only in the final "_h" / "_n". Each id accepts only its
      // own tag and builds its own class.
      case  230:{
        if ("layout/item_industrial_tow_goode_0".equals(tag)) {
          // The class name says "Qc", but the tag it requires is item_qc_fail_reason_layout. The
          // match depends only on the tag string, not on the class name.
          return new OneTextAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_industrial_tow_goode is invalid. Received: " + tag);
      }
      case  231:{
        if ("layout/item_market_by_industrial_0".equals(tag)) {
          // "item_s_o_d_f_order" is a separate layout from the coupon ones above. It has its own
          // tag and its own OrderDiscountBinding class.
          return new CheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market_by_industrial is invalid. Received: " + tag);
      }
      case  232:{
        if ("layout/item_market_shop_layout_0".equals(tag)) {
          return new ShopInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market_shop_layout is invalid. Received: " + tag);
      }
      case  233:{
        if ("layout/item_market_shop_similar_ad_0".equals(tag)) {
          return new MarketSameShopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market_shop_similar_ad is invalid. Received: " + tag);
      }
      case  234:{
        if ("layout/item_more_same_product_layout_0".equals(tag)) {
          return new GoodsCardBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_same_product_layout is invalid. Received: " + tag);
      }
      case  235:{
        if ("layout/item_my_comment_layout_0".equals(tag)) {
          return new CommentOrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_comment_layout is invalid. Received: " + tag);
      }
      case  236:{
        if ("layout/item_new_function_0".equals(tag)) {
          return new BroadcastItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_function is invalid. Received: " + tag);
      }
      case  237:{
        if ("layout/item_new_user_bible_layout_0".equals(tag)) {
          return new TagNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_user_bible_layout is invalid. Received: " + tag);
      }
      case  238:{
        if ("layout/item_newest_big_card_layout_0".equals(tag)) {
          return new SdGoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newest_big_card_layout is invalid. Received: " + tag);
      }
      case  239:{
        if ("layout/item_order_delivery_progress_layout_0".equals(tag)) {
          return new TimeLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_delivery_progress_layout is invalid. Received: " + tag);
      }
      case  240:{
        if ("layout/item_payment_promote_budget_layout_0".equals(tag)) {
          return new PayMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_promote_budget_layout is invalid. Received: " + tag);
      }
      case  241:{
        if ("layout/item_product_ranking_v2_0".equals(tag)) {
          return new RankingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_ranking_v2 is invalid. Received: " + tag);
      }
      case  242:{
        if ("layout/item_product_take_down_h_0".equals(tag)) {
          return new TakeDownListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_take_down_h is invalid. Received: " + tag);
      }
      case  243:{
        if ("layout/item_product_take_down_n_0".equals(tag)) {
          return new ItemProductTakeDownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_take_down_n is invalid. Received: " + tag);
      }
      case  244:{
        if ("layout/item_qc_fail_reason_layout_0".equals(tag)) {
          return new ItemQcInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qc_fail_reason_layout is invalid. Received: " + tag);
      }
      case  245:{
        if ("layout/item_qg_industrial_0".equals(tag)) {
          return new CardNameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qg_industrial is invalid. Received: " + tag);
      }
      case  246:{
        if ("layout/item_recommend_divide_layout_0".equals(tag)) {
          return new DividerTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_divide_layout is invalid. Received: " + tag);
      }
      case  247:{
        if ("layout/item_s_o_d_f_coupon_0".equals(tag)) {
          return new ItemSODFCoupon(component, view);
        }
        throw new IllegalArgumentException("The tag for item_s_o_d_f_coupon is invalid. Received: " + tag);
      }
      case  248:{
        if ("layout/item_s_o_d_f_coupon_qghy_0".equals(tag)) {
          return new ItemCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_s_o_d_f_coupon_qghy is invalid. Received: " + tag);
      }
      case  249:{
        if ("layout/item_s_o_d_f_coupon_unuse_0".equals(tag)) {
          return new ItemCouponBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_s_o_d_f_coupon_unuse is invalid. Received: " + tag);
      }
      case  250:{
        if ("layout/item_s_o_d_f_order_0".equals(tag)) {
          return new OrderDiscountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_s_o_d_f_order is invalid. Received: " + tag);
      }
    }
    // Any id outside 201 to 250 returns null without checking the tag. A null result therefore
    // means the id is not covered by this method. A covered id with a wrong or missing tag always
    // throws instead.
    return null;
  }
}
