/*
 * Holds the group-buy channel home: paging counts, group-buy entries each with goods previews and
 * a countdown, middle operation modules with icons and jump targets, and banners. Two lists,
 * recordList and list, share the Item type.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

/**
 * 拼团频道，这个属于虚拟主页
 * 轮播banner         recordList
 */
public class SpellGroupMainEntity {
    public static class ItemGoods{
        public String indexImageUrl;
        public String id;
        public String price;
        public String title;
    }
    public static class Item{
        public String id;
        public String name;
        public String indexImage;
        public String description;
        public String itemCount;
        public List<ItemGoods> items; // 货号的信息

        public String liveStamp; // 倒计时文案
        /**
         * endTime is a long, while liveStamp holds the display text for the countdown.
         */
        public long endTime; //倒计时结束时间

        // 这两个需要保存下来
        public String request_no;
        public String expose_no;
    }
    // 中间运营模块
    public static class Operation{
        public String id;
        public String name;
        public String icon;
        public String indexImageLottieFile; // 标题旁边的动画
        public String indexImage; // 切换的图标
        public JumpModel jumpProtocol; // 跳转协议
    }

    // 轮播banner
    public static class Banner{
        /**
         * Banner fields are all strings, including type and the ad ids.
         */
        public String data;
        public String type;
        public String adId;
        public String orderMaterialId;
        public String image;
    }

    public int currentPage;
    public int pageSize; // 分页的总共数量
    public int pageCount; // 多少页

    public long recordCount; // 总条数

    public List<Item> recordList; // 拼团列表
    public List<Operation> operationList; // 中间运营模块
    public List<Item> list;
    public List<Banner> bannerList;
}
