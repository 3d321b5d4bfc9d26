/*
 * Page data for distributing goods: market and category filter lists, a paged item list, a banner,
 * the supplier header info and a list of followed suppliers. Market and Category each carry an
 * isSelector flag for their selection state. Item refers to SupplierInfoEntity, which is a
 * separate type from the nested SupplierInfo used for the page header.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class DistributeGoodsEntity {
    //商圈
    public List<Market> marketList;
    //风格
    public List<Category> categoryList;
    //商品列表
    public ItemList itemList;
    //判断是只返回了15个数据并没有全部推送
    public boolean newStatus;
    public String bannerImg;
    public SupplierInfo supplierInfo;
    public List<FocusSupplierEntity.Item> supplierList; //关注店铺列表


    public static class Market {
        public String marketId;
        public String marketName;
        public boolean isSelector;
    }

    public static class Category {
        public String id;
        /**
         * Category has both id and categoryId as separate fields, so callers must choose which one
         * they match on.
         */
        public String categoryId;
        public String categoryName;
        public String categoryValue;
        public boolean isSelector;
    }

    public static class SupplierInfo {
        public int deleted;
        //供应商档口ID
        public String id;
        //档口名称
        public String name;
        //地址
        public String address;
        //简略地址
        public String simpleAddress;
        //店铺banner地址
        public String bannerImgUrl;
        //公告
        public String shopAnnouncement;
        //简介
        public String brandIntroduction;
        //是否关注 1已关注，0未关注
        public int follow;

        //经营模式
        public String businessMode;
        //适合年龄段 eg:25-35
        public String ageRange;
        //款式
        public List<String> style;
        //品类
        public List<String> category;

        //对标指数文案（对标欧时力、安奈儿、乔治）
        public boolean benchMark;
        /**
         * The benchmark description lines, kept apart from the benchMark flag, which only says
         * whether to show them.
         */
        public List<String> benchMarkDesc;
    }

    public static class Item {
        public String itemId;
        public String upTime;
        public String indexImageUrl;
        public String title;
        public String price;
        public String sales;
        public String salesDesc;
        public SupplierInfoEntity supplierInfo;
        //现货状态（缺码或缺款 1.有货 2.缺码 3.缺款）
        public String isLack;
        //是否是现货
        public boolean spotFlag;
        //是否是对标款
        public boolean benchMarkItem;
        //曝光埋点需要
        public String expose_no;
        public String request_no;

    }

    public static class ItemList {
        public int currentPage;
        public int pageCount;
        public int pageSize;
        /**
         * recordCount is a long while the other paging fields are int.
         */
        public long recordCount;
        public List<Item> recordList;
    }
}
