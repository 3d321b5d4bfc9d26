/*
 * Holds a group-buy channel's detail page: the subject with name, image, item count and countdown
 * text, and a page of items. Each item has a price, image, sales, video flag, supplier info and
 * benchmark flag, and paging counts come with the page.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 拼团频道详情
 */
public class SpellGroupDetailsEntity {
    public static class Subject{
        public String id;
        public String description;
        public String name;
        public String indexImage;
        public String itemCount;
        public String liveStamp; // 获取倒计时
    }

    public static class Item{
        public String id; // 货号id
        /**
         * isLack and videoFlag arrive as strings, not ints.
         */
        public String isLack;
        public String price;
        public String indexImageUrl;
        public String sales; //  件数

        public String title;
        // 视频标签：1->有视频,2->无
        public String videoFlag;
        // 供应商信息
        public SupplierInfoEntity supplierInfo;
        // 是否为标击
        public boolean benchMarkItem;//可能没有
    }

    public List<Item> list;
    public Subject subject;
    public long recordCount;

    public int currentPage;//当前页
    public int pageCount; // 总页
    public int pageSize; //每页数量
}
