package com.draletia.vvic.entity;

import java.util.List;

public class ShopUploadRecordEntity {
    // 1：记录标记,需要实现一年之内的时间展示方式，1年之外以后就固定是年月日,否则就是： 月日 时分
    // 2：最近上架，如果只有天，下面展示 天 折扣价 颜色尺码，
    // 3：已标记的不显示价格
    public static class Item {
        // 标记id   上架id
        public String id;
        // 标记时间 上架时间
        public long time;
        // 标记编号  意义不大
        public String nickname;
        // 标记商品图片
        public String indexImg;
        // 标记货号
        public String artNo;
        // 标题
        public String title;
        // 1=>标记记录; 2=>最近上架
        public int type;
        // 客户id
        public String customerId;
        // 上架类型 商品类型:1->普通，2->限时抢购
        public int itemType;
    }
    // 标记客户数
    public String recordCount;
    /**
     * pageCount is an int while recordCount is a string.
     */
    public int pageCount;

    public List<Item> recordList;
    public int isMemberShop;    //是否开通上架包：1->开通，非1->未开通
}
