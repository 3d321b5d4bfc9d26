/*
 * Holds one page of ranked products: public paging fields on the outer class, and items whose
 * snake_case field names are kept unchanged in their getters.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * One page of the product ranking.
 */
public class RankingV2InfoEntity {

    public List<Item> recordList;
    public int recordCount;
    public int pageCount;

    public static class Item {
        private String index_img_url;
        private String title;
        /**
         * Boxed Integer, so an absent sales count stays null; ranking and visitor are kept as
         * strings, not numbers.
         */
        private Integer cur_total_df_sale;
        private String ranking;
        private String visitor;
        private String art_no;
        private String discount_price_str;

        public String getIndex_img_url() {
            return index_img_url;
        }

        public String getTitle() {
            return title;
        }

        public Integer getCur_total_df_sale() {
            return cur_total_df_sale;
        }

        public String getRanking() {
            return ranking;
        }

        public String getVisitor() {
            return visitor;
        }

        public String getArt_no() {
            return art_no;
        }

        public String getDiscount_price_str() {
            return discount_price_str;
        }
    }
}
