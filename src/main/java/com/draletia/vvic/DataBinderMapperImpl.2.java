package com.draletia.vvic;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * Data binding mapper for this module's layouts. The static table below gives each known layout
 * resource a small index of its own, running from 1 to 347 with no gaps and no repeats. The index,
 * not the resource ID, is the value a lookup in this table yields.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource IDs to this mapper's internal layout indices.
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(347);

  static {
    // The table is filled once, in the static initializer, when the class is first initialized.
    // The JVM completes class initialization before any other thread can use the class, so no
    // reader sees a half-filled map. Indices start at 1 because SparseIntArray.get returns 0 for a
    // key that was never put, which keeps 0 free to mean that a layout has no entry here. The 347
    // puts exactly fill the capacity the array was created with, so none of them grows the backing
    // arrays. An extra entry still works, but it makes the array grow once. Each key is a distinct
    // R.layout constant, so no put replaces another. If the same layout were put twice,
    // SparseIntArray.put would silently overwrite the first index, and that number would map to
    // nothing. The activity_ layouts hold indices 1 through 64.
    LAYOUT_ID_MAP.put(R.layout.activity_after_sales_apply_return, 1);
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
    LAYOUT_ID_MAP.put(R.layout.activity_shop_certification_show, 50);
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
    // From here on the layouts are not prefixed activity_. Numbering carries straight on from 64,
    // so this entry is 65. Entries are listed in alphabetical order of layout name, and the
    // indices rise in that same order. The listing order does not affect lookups, because
    // SparseIntArray keeps its keys sorted internally whatever order they are put in. It only
    // keeps the index sequence easy to check by eye.
    LAYOUT_ID_MAP.put(R.layout.after_sales_management_shop_send_item_layout, 65);
    LAYOUT_ID_MAP.put(R.layout.base_product_item_view_layout, 66);
    LAYOUT_ID_MAP.put(R.layout.collection_item, 67);
    LAYOUT_ID_MAP.put(R.layout.collection_item_side, 68);
    LAYOUT_ID_MAP.put(R.layout.collection_similar_ad_item, 69);
    LAYOUT_ID_MAP.put(R.layout.comment_order_info_layout, 70);
    LAYOUT_ID_MAP.put(R.layout.dailog_upload_share_bulk_layout, 71);
    LAYOUT_ID_MAP.put(R.layout.detail_recommend_item, 72);
    LAYOUT_ID_MAP.put(R.layout.detail_upload_share_dialog_layout, 73);
    // The dialog_ layouts hold indices 74 through 124 in one unbroken run. A new dialog layout
    // that sorts into this block would push every later index up by one if the alphabetical
    // numbering is kept.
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
    LAYOUT_ID_MAP.put(R.layout.dialog_order_delivery_progress_layout, 100);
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
    // The fragment_ layouts hold indices 126 through 152.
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
    LAYOUT_ID_MAP.put(R.layout.fragment_submit_order_shop_express_pro, 150);
    LAYOUT_ID_MAP.put(R.layout.fragment_submit_order_vvic_express, 151);
    LAYOUT_ID_MAP.put(R.layout.fragment_user, 152);
    // The global_ layouts hold indices 153 through 159, so global_cart_header_view is 153 and
    // global_include_detail_size is 159.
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
    // The include_ layouts hold indices 177 through 188.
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
    // The item_ layouts form the largest block, indices 189 through 296, which is 108 entries.
    // Several names here differ by only a suffix, for example the _grid and _line pairs or the
    // _invalid variants. Each variant is a separate resource with its own index, so editing one
    // pair member's entry leaves the other unchanged.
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
    LAYOUT_ID_MAP.put(R.layout.item_coupon_type_action_layout, 200);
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
    LAYOUT_ID_MAP.put(R.layout.item_s_o_d_f_order, 250);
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
    // The layout_ entries hold indices 297 through 302.
    LAYOUT_ID_MAP.put(R.layout.layout_change_order_item, 297);
    LAYOUT_ID_MAP.put(R.layout.layout_change_order_new_header, 298);
    LAYOUT_ID_MAP.put(R.layout.layout_change_order_same_item, 299);
    LAYOUT_ID_MAP.put(R.layout.layout_changed_order_item, 300);
    LAYOUT_ID_MAP.put(R.layout.layout_looking_same_new_tab, 301);
    LAYOUT_ID_MAP.put(R.layout.layout_shop_info, 302);
    LAYOUT_ID_MAP.put(R.layout.login_tips_layout, 303);
    LAYOUT_ID_MAP.put(R.layout.looking_same_new_goods_item, 304);
    LAYOUT_ID_MAP.put(R.layout.new_choose_payment_type_dialog_layout, 305);
    LAYOUT_ID_MAP.put(R.layout.product_common_item_backup_layout, 306);
    // The shop_ entries before this point hold 307 through 318, and this is the last of them. The
    // list moves on to the s-names that do not start with shop_.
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
    // The standard_detail_ layouts hold indices 322 through 330, one for each detail section
    // layout listed.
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
    // The tencent_im_ layouts hold indices 333 through 336. They sort after
    // tab_product_search_result_layout, at 332, by name.
    LAYOUT_ID_MAP.put(R.layout.tencent_im_notice, 333);
    LAYOUT_ID_MAP.put(R.layout.tencent_im_pre_invoice_pop, 334);
    LAYOUT_ID_MAP.put(R.layout.tencent_im_pre_order_pop, 335);
    LAYOUT_ID_MAP.put(R.layout.tencent_im_pre_product_pop, 336);
    // The view_ layouts hold indices 337 through 346.
    LAYOUT_ID_MAP.put(R.layout.view_anchor_tab_bar, 337);
    LAYOUT_ID_MAP.put(R.layout.view_login_prompt, 338);
    LAYOUT_ID_MAP.put(R.layout.view_new_user_bible_layout, 339);
    LAYOUT_ID_MAP.put(R.layout.view_order_info_footer_layout, 340);
    LAYOUT_ID_MAP.put(R.layout.view_order_info_header_layout, 341);
    LAYOUT_ID_MAP.put(R.layout.view_shop_center_anchor_tab_bar, 342);
    LAYOUT_ID_MAP.put(R.layout.view_shop_credit_level_layout, 343);
    LAYOUT_ID_MAP.put(R.layout.view_sp_risk_warn_layout, 344);
    LAYOUT_ID_MAP.put(R.layout.view_stall_express_foot, 345);
    LAYOUT_ID_MAP.put(R.layout.view_stall_express_head, 346);
    // This last entry's 347 is the highest index, the number of entries, and the capacity passed
    // to the SparseIntArray, all at once. A layout added at the end takes 348 and leaves every
    // existing index untouched. A layout inserted alphabetically elsewhere shifts every later
    // index by one. In that case any code that reads an index from this table must agree with the
    // new numbers. Whichever way a layout is added, the values must stay unique and nonzero, so
    // that 0 keeps meaning "not in the table".
    LAYOUT_ID_MAP.put(R.layout.wp_recommend_bottom_item, 347);
  }
}
