package com.draletia.vvic.entity;

import java.util.List;

/**
 * Categories a market can be filtered by.
 */
public class MarketCategoryEntity {

    public List<Category> cateList;

    public static class Category {
        public int adCateId;
        public String adCate;
        public boolean isCheck;
    }
}
