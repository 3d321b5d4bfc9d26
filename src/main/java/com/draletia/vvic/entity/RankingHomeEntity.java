/*
 * Holds the ranking home page: the popular shop rows, category links and two display switches.
 * Each Total row gives the shop's rank, its movement, follow and block flags, and for each tracked
 * rate a value, display text, show flag and tip.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 排行榜首页
 */
public class RankingHomeEntity {
    public List<Total> popularList;
    public boolean showIndex;
    public List<Category> cateGoryList;
    public boolean isShowShopDelivery;

    public static class Total {
        public String shop_name;
        public long shop_id;
        public int shop_rank;
        public int isBlock;
        /**
         * 上下班变动 -1 降 0：平；1：升；
         */
        public int up_down;
        public int is_followed;
        /**
         * Each rate has a float rel_ value, a string abs_ value, an int show_ field and a tips
         * string, and each of these has to be filled separately.
         */
        public float rel_sp_rate;
        public String abs_sp_rate;
        public int show_sp_rate;
        public String sp_rate_tips;
        public float rel_return_rate;
        public String abs_return_rate;
        public int show_return_rate;
        public String return_rate_tips;
        public int sales_month;
        public float rel_delivery_rate;
        public int show_delivery_rate;
        public String abs_delivery_rate;
        public String delivery_rate_tips;
        public int stall_sales;
        public String stall_sales_tips;
        public int focus_stall;
        public String focus_stall_tips;
        public String shop_address;
        public int upload_month;
        public int show_shop_biz_rate;
    }

    public static class Category {
        public String href_url;
        public String dict_key;
        public String dict_value;
    }

}
