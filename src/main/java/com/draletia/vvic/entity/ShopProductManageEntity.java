/*
 * Holds a shop's product-management page as read from a response: shop-wide counters for views,
 * items, listings, sales and marking customers, plus one page of per-item rows. Each Item splits
 * those counters into today, yesterday and total values. Most counters are strings; the page
 * count, membership flag, item favorite counts and item type are ints.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ShopProductManageEntity {
    public String browseNum;
    public String itemNum;
    public String uploadNum;
    public String sellNum;
    public String uploadCustomerNum;
    public String isSell;
    /**
     * recordCount is a string, unlike pageCount, so it has to be parsed before any numeric use.
     */
    public String recordCount;
    public List<Item> recordList;
    public int pageCount;       // 总页数
    public int isMemberShop;    //是否开通上架包：1->开通，非1->未开通

    public static class Item{
        public String itemId;
        public String indexImg;
        public String title;
        public String artNo;
        public String uploadCustomerNum; // 标记客户数
        public String browseNum;// 浏览
        public String sellNum;
        public String yesterdaySellNum;
        public String todaySellNum;
        public long time;
        public String uploadNum; // 总上架
        public String todayUploadNum;
        public String yesterdayUploadNum;
        public String allUploadNum;
        public int yesterdayFavoriteItemNum; //昨日标记
        public int todayFavoriteItemNum;   //今日标记
        public String todayUploadCustomerNum;  //今日标记客户
        public String yesterdayUploadCustomerNum; //昨日标记客户
        public String yesterdayBrowseNum; //昨日浏览
        public String allSellNum;
        public String allFavoriteItemNum;
        public int itemType;    //商品 item type  商品类型:1->普通，2->限时抢购
    }
}
