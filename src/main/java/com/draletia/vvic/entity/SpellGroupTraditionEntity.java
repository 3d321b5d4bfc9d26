package com.draletia.vvic.entity;

import java.util.List;

/**
 * 拼团频道详情 - 传统百货
 */
public class SpellGroupTraditionEntity {
    public static class Shop {
        public String id;
        public String name;
    }
    public static class Item{
        public String id; // 货号id
        public String  title;
        public String indexImageUrl; //  图片
        public String artNo; // 货号
        public String discountPrice;
        public String sales;
        public String upTime; //  上架时间
        /**
         * Each item carries its shop's id and name.
         */
        public Shop shop; // 店铺信息
        /**
         * videoFlag is an int here, unlike the string used in the details entity.
         */
        public int videoFlag; // 有视频 1-》有视频  0-》无视频
        public int isSp; // 是否sp商品 1->是SP商品 0->否SP商品
    }

    public List<Item> list;

    public long recordCount;

    public int currentPage;//当前页
    public int pageCount; // 总页
    public int pageSize; //每页数量
}
