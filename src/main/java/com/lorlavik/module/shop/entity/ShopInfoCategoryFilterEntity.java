/*
 * Plain holder for one parent category and its child list. Each child carries an id string, a
 * name, a count and a selection flag.
 */
package com.lorlavik.module.shop.entity;

import java.util.List;

/**
 * 我的店铺商品分类
 */
public class ShopInfoCategoryFilterEntity {

    public int parentId;
    public String parentName;

    public List<Item> categoryList;

    public static class Item {
        public String vcid;
        public String name;
        public int amount;
        public boolean isSelect;
    }

}
