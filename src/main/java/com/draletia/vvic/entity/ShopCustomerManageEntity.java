/*
 * Holds one page of a shop's followers: a page count, follow totals kept as strings, a member-shop
 * flag and a list of Item rows. Each Item keeps its counts as strings and its follow time as a
 * long.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ShopCustomerManageEntity {
    public int pageCount;//总页数
    public String allFocusNum; //全部关注
    public String todayFocusNum;//今日关注
    public String recordCount;//总数
    public int isMemberShop;
    public List<Item> recordList;

    public static class Item {
        public String userRemarkName;;//用户名称
        public String nickname;//用户昵称，userRemarkName为空时显示昵称
        public String userId;//关注人的id，用来打开私聊界面
        public String uploadNum;//上传件数
        public String sellNum;//出售件数
        public String favoriteItemNum;//喜欢/关注商品
        public  long time;//关注时间
    }
}
