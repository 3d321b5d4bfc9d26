/*
 * Holds a live resource page: banners, selectable categories and one paged Item of product
 * Records, each Record with its labels.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

public class LiveResourceEntity {
    public List<Banner> bannerList;
    public List<Category> categoryList;
    public Item item;

    public static class Banner{
        public String img_url;
        public JumpModel jumpModel;
    }

    public static class Category{
        public String cateId;
        public String cateName;
        /**
         * isSelected defaults to false; nothing here enforces that only one category is selected.
         */
        public boolean isSelected;
    }

    public static class Item{
        public int currentPage;
        public int pageCount;
        public int pageSize;
        public int recordCount;
        public List<Record> recordList;
    }

    /**
     * isEnable starts true on a new Record, unlike the other flags, which start at false or 0.
     * price and sales are Strings.
     */
    public static class Record{
        public String indexImageUrl;
        public String itemId;
        public String price;
        //0未收藏，1已收藏
        public int isFavorite;
        public String sales;
        public String salesTip;
        public String shopId;
        public String title;
        public boolean isEnable = true;
        public List<Label> label;
    }

    public static class Label{
        public String id;
        public String labelName;
    }
}
