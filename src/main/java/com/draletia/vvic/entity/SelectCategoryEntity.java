/*
 * Holds a list of categories, each with a dictionary key and value, a remark, a display status, a
 * sort order and a link.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SelectCategoryEntity {

    /**
     * {
     *             "dict_key":"frontend.content.oversizedT",
     *             "dict_value":"宽松T恤",
     *             "remark":"#重磅推出宽松T恤新品上线#",
     *             "show_status":0,
     *             "sort":1
     *         }
     */

    public List<Category> cateGoryList;

    public static class Category {

        public String id;
        public String dict_key;
        public String dict_value;
        public String remark;
        /**
         * show_status and sort are String fields, so numeric comparisons need parsing first.
         */
        public String show_status;
        public String sort;
        public String href_url;

        /**
         * Starts false.
         */
        public boolean isSelect; // 是否选中
    }
}
