/*
 * Models a user-zone home response: a scene title and description, a list of stall groups and one
 * hot-item block. StallListBean groups stalls with paging counters and optional banners.
 * NewUserZoneStallEntity and NewUserZoneItemEntity extend the base stall and product entities.
 * They add underscored fields named after the group-level text fields, plus divider and list-end
 * flags, so each row can carry its group's header data in a flat list.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

/**
 * 用户空间-首页
 */
public class NewUserZoneHomeEntity {
    /**
     * title	场景标题
     * descrition	场景描述
     */
    public String title;
    public String descrition;
    public List<StallListBean> shopList;
    public HotItemBean hotItem;

    /**
     * totalCount, pageSize, pageNum and totalPage are independent ints, and nothing derives one
     * from another. For example, 45 stalls at 20 per page would need totalPage 3, but the field
     * holds whatever was set.
     */
    public static class StallListBean {
        /**
         * id
         * title
         * descrition
         * dialogTitle
         * bgUrl
         * dialogDescrition
         * traceId
         * totalCount	档口总个数
         * pageSize	页码大小
         * pageNum	页码数
         * totalPage	总页数
         */
        public int id;
        public String title;
        public String descrition;
        public String dialogTitle;
        public String bgUrl;
        public String dialogDescrition;
        public String traceId;
        public int totalCount;
        public int pageSize;
        public int pageNum;
        public int totalPage;

        /**
         * list holds the stall rows and bannerList holds the stall group's banners; either may be
         * null when absent.
         */
        public List<NewUserZoneStallEntity> list;
        public List<StallBannerBean> bannerList;
    }

    /**
     * Its underscored fields start at 0, null or false until assigned.
     */
    public static class NewUserZoneStallEntity extends BaseStallEntity {
        public int _id_;
        public String _title_;
        public String _descrition_;
        public String _dialogTitle_;
        public String _bgUrl_;
        public String _dialogDescrition_;
        // 是否是列表间分割线
        public boolean _isTitleDivider_ = false;
        // 列表结尾更多
        public boolean _isEndingMore_ = false;
        /**
         * _position_ defaults to 0, the same value as a real first position.
         */
        public int _position_;
    }

    /**
     * Carries the hot-item section text and its item list, with no paging fields.
     */
    public static class HotItemBean {
        /**
         * title
         * descrition
         * dialogTitle
         * bgUrl
         * dialogDescrition
         */
        public String title;
        public String descrition;
        public String dialogTitle;
        public String bgUrl;
        public String dialogDescrition;

        public List<NewUserZoneItemEntity> list;
    }

    /**
     * Has the same header text fields as the stall rows but no list-end flag or position.
     */
    public static class NewUserZoneItemEntity extends BaseProductEntity {
        // 场景标题
        public String _title_;
        // 场景描述
        public String _descrition_;
        // 打标弹窗标题
        public String _dialogTitle_;
        // 打标弹窗描述
        public String _dialogDescrition_;
        // banner 底图
        public String _bgUrl_;
        // 是否是列表间分割线
        public boolean _isTitleDivider_ = false;
    }

    /**
     * isShow is an int rather than a boolean, so check it against a value.
     */
    public static class StallBannerBean {
        /**
         * cityMarketCode	档口所在城市的市场code
         * isShow	档口运营位是否展示
         * imageUrl	广告图
         * jumpModel	页面跳转参数
         */
        public String cityMarketCode;
        public int isShow;
        public String imageUrl;
        public JumpModel jumpModel;
        public SensorEventDataEntity sensorData;
    }
}
