package com.draletia.vvic.entity;

import java.io.Serializable;

/**
 * 实力数据
 */
public class ShopCenterStrengthEntity implements Serializable {
    /**
     * 内容类型 1-代发店铺，2-工厂供货，3-市场档口供货，4-供货买手
     */
    public int contentType;

    /**
     * 如果contentType=1 ，对象不为null，代发数据
     */
    public ShipItemData shipItemData;


    /**
     * 如果contentType=2 ，对象不为null，工厂信息
     */
    public FactoryInfo factoryInfo;

    /**
     * 如果contentType=3 ，对象不为null，档口信息
     */
    public WarehouseInfo warehouseInfo;

    /**
     * 如果contentType=4 ，对象不为null，上架数据
     */
    public UpShelfItemData upshelfItemData;



    /**
     * 发货数据
     */
    public static class ShipItemData implements Serializable {
        /**
         * 档口款定标比例
         */
        public String dfShipItemStandardRatio;
        /**
         * 高质量信用分
         */
        public String strengthQualityRate;
        /**
         * 大盘款一级类目仅一个时返回，一级品类名称
         */
        public String firstAdCateName;
        /**
         * 大拿词占比，小数字符串，四舍五入后保留2位小数，如传 0.24 => 前端展示24%
         */
        public String spRatio;


    }

    /**
     * 上架数据
     */
    public static   class  UpShelfItemData implements Serializable{
        /**
         * 近90日平均上架天数
         */
        public String upshelfDay90d;
        /**
         * 近90日平均上架件数
         */
        public String upshelfItemNum90d;
        /**
         * 高质量信用分
         */
        public String strengthQualityRate;
        /**
         * 大盘款一级类目仅一个时返回，一级品类名称
         */

        public String firstAdCateName;

    }


    /**
     * 档口信息
     */
    public static  class WarehouseInfo implements Serializable{
        /**
         * 合作档口设备数
         */
        public String equNum;
        /**
         * 面积
         */
        public String area;
        /**
         * 日出货量
         */
        public String output;
        /**
         * 高质量信用分
         */
        public String strengthQualityRate;



    }


    /**
     * 工厂信息
     */
    public static  class FactoryInfo implements Serializable{
        /**
         * 工厂区域
         */
        public String area;
        /**
         * 设备数量
         */
        public String equNum;
        /**
         * 单班设备数产能
         */
        public String output;
        /**
         * 加工方式
         */
        public String[] processingMethod;
        /**
         * 加工技术
         */
        public String[] processingTechnology;
        /**
         * 所在地区
         */
        public String cityArea;
        /**
         * 固定工人数量
         */
        public String fixedEmpNum;
    }
}
