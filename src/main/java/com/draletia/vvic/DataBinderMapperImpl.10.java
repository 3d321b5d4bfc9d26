package com.draletia.vvic;

import android.util.SparseArray;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Holds a layout constant and two lookup tables: one from layout tags to layout resource ids,
// and one from binding ids to bindable property names.
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_CODE = 1;

  /**
   * This is a holder class. The JVM runs its static block once, when layoutIds is first accessed,
   * so the map is built on the first lookup and reused afterwards. Class initialization also makes
   * the filled map visible to every thread that reads it later. That holds only while nothing
   * writes to the map after the static block, since HashMap has no locking of its own.
   */
  private static class LayoutIdLookup {

    /**
     * The initial capacity of 347 equals the number of put calls below. HashMap rounds it up to
     * the next power of two, 512, and with the default load factor of 0.75 it resizes only after
     * 384 entries. So all 347 fit without a rehash, and 37 more can be added before the table
     * doubles to 1024. Only the reference is final; the map's contents can still be changed by any
     * code in this package.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<>(347);

    static {
      // Every key has the form "layout/" + resource name + "_0", and its value is the R.layout id
      // with the same name. For example, "activity_main" gives the key "layout/activity_main_0",
      // mapped to R.layout.activity_main. The match is on the whole string, so a tag with another
      // prefix or suffix finds nothing. HashMap.get returns null for a missing key, so a reader
      // that unboxes the Integer to int has to test for null first. A repeated key would replace
      // the earlier value and leave fewer than 347 entries. Entries are listed in alphabetical
      // order of the layout name. The order has no effect on lookups, but it places a duplicate
      // right next to its twin.
      layoutIds.put("layout/activity_after_sales_apply_return_0", com.draletia.vvic.R.layout.activity_after_sales_apply_return);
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
      // Resource names made of single-letter segments are copied into the key exactly as they
      // stand. Here that gives "layout/dialog_c_m_indicator_descriptor_0", with no letters joined
      // or separators removed.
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
      // This layout's resource name itself ends in an underscore, so appending the usual "_0"
      // gives a double underscore. The key must be built from the exact resource name. Dropping
      // one underscore would make the tag miss, and the lookup would return null.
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
      layoutIds.put("layout/view_login_prompt_0", com.draletia.vvic.R.layout.view_login_prompt);
      layoutIds.put("layout/view_new_user_bible_layout_0", com.draletia.vvic.R.layout.view_new_user_bible_layout);
      layoutIds.put("layout/view_order_info_footer_layout_0", com.draletia.vvic.R.layout.view_order_info_footer_layout);
      layoutIds.put("layout/view_order_info_header_layout_0", com.draletia.vvic.R.layout.view_order_info_header_layout);
      layoutIds.put("layout/view_shop_center_anchor_tab_bar_0", com.draletia.vvic.R.layout.view_shop_center_anchor_tab_bar);
      layoutIds.put("layout/view_shop_credit_level_layout_0", com.draletia.vvic.R.layout.view_shop_credit_level_layout);
      layoutIds.put("layout/view_sp_risk_warn_layout_0", com.draletia.vvic.R.layout.view_sp_risk_warn_layout);
      layoutIds.put("layout/view_stall_express_foot_0", com.draletia.vvic.R.layout.view_stall_express_foot);
      layoutIds.put("layout/view_stall_express_head_0", com.draletia.vvic.R.layout.view_stall_express_head);
      // This is the 347th entry, matching the capacity passed to the HashMap. Up to 384 entries
      // still fit in the 512 buckets without a rehash. Past that, the map resizes once during the
      // static block, and the capacity number only affects sizing, not which tags are found.
      layoutIds.put("layout/wp_recommend_bottom_item_0", com.draletia.vvic.R.layout.wp_recommend_bottom_item);
    }
  }

  /**
   * This holder class follows the same pattern as LayoutIdLookup. The table is built once, on the
   * first access to columnNames, and all threads see it after class initialization as long as
   * nothing puts into it later. SparseArray keeps int keys unboxed and finds them by binary search
   * over the sorted keys. Its get returns null for an id that is not in the table.
   */
  private static class ColumnNameLookup {

    /**
     * A capacity of 32 matches the 32 ids, 0 through 31, so the backing arrays never grow while
     * the static block runs. The keys are put in ascending order, so each put lands at the end of
     * the sorted key array and nothing is shifted. A 33rd id would make the SparseArray grow its
     * arrays.
     */
    static final SparseArray<String> columnNames = new SparseArray<>(32);

    static {
      // Id 0 maps to "_all". In androidx data binding, a change notified for id 0 means every
      // bindable property changed. This entry has to stay at 0, and no real property may take that
      // id.
      columnNames.put(0, "_all");
      // From here on the ids run from 1 to 31 with no gaps, in alphabetical order of the names:
      // "act" is 1, "activity" is 2, and so on up to "view" at 31. Each id is the name's rank in
      // that order. A new name sorting into the middle would push every later name to the next id,
      // and any id stored elsewhere for those names would then point at a different name.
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
      // "view" is the last and largest id, 31, and it fills the capacity of 32 given above. A new
      // name sorting after "view" would take 32. A name sorting earlier would shift the ids of
      // every name after it, as described at id 1.
      columnNames.put(31, "view");
    }
  }

}
