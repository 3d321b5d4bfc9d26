/*
 * Wraps a list of product categories. Each CategoryEntity carries server-supplied fields plus
 * underscored helper fields for loading the list, and those helper fields start with fixed
 * defaults.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class NewProductCategoryEntity {
    public List<CategoryEntity> recordList;

    public static class CategoryEntity {
        public String name;
        public int relateId;
        public int tabType;
        public int categoryType;
        public String totalDesc;
        public String newItemTotalDesc;
        public boolean showNewFlag;
        public int dateType;
        public String imgUrl;

        /**
         * -----------辅助装载数据-----------
         */
        public int _index_ = 0;
        /**
         * _index_ and _sortIndex_ both start at 0, so an entry never assigned a position looks the
         * same as the first one.
         */
        public int _sortIndex_ = 0;
        // 是否是标题分割线
        public boolean _isTitleDivider_ = false;
        // 选中
        public boolean _isSelected_ = false;
    }
}
