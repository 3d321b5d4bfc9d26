/*
 * Serializable page of SP complaint records: a page count plus one Item per complaint. Each Item
 * holds the goods display fields, the complaining shop, the complaint reason, the record status
 * and the appeal count.
 */
package com.lorlavik.module.shop.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

/**
 * 提交SP申诉接口返回实体类
 */
public class ShopGoodsInfoSpProtectEntity extends BaseSerializable {
    /**
     * Number of pages, delivered together with the current page of records.
     */
    public int pageCount;
    public List<Item> recordList;

    /**
     * One complaint record with no logic of its own. Ids, prices and times are all kept as
     * strings, while reasonType, status, uploadNum and voucher_free are ints.
     */
    public static class Item extends BaseSerializable {
        /**
         * id
         */
        public String id;
        /**
         * 投诉时间
         */
        public String complainTime;

        /**
         * 商品主图
         */
        public String indexImg;

        /**
         * 商品标题
         */
        public String title;

        /**
         * 商品货号
         */
        public String artNo;

        /**
         * 商品价格
         */
        public String price;

        /**
         * 投诉id
         */
        public String peerItemId;

        /**
         * 投诉人名称
         */
        public String peerShopName;

        /**
         * 最近一次SP发现时间
         */
        public String recentFindTime;

        /**
         * 投诉类型
         */
        public int reasonType;

        /**
         * 投诉类型描述
         */
        public String reasonText;

        /**
         * 投诉记录状态 0 申诉中 1成功 2失败
         */
        public int status;

        /**
         * 当前sp申诉次数
         */
        public int uploadNum;

        /**
         * 是否是授权失效后的申诉记录
         */
        public boolean authInvalidFlag;

        /**
         * 是否前台展示下单人
         */
        public int voucher_free;//0-显示；1-不显示
    }

}
