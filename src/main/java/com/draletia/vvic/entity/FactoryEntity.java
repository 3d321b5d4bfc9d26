/*
 * Paged factory list; each Item holds the profile, follow state, credit data and capability lists.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class FactoryEntity {
    public int currentPage;
    public int pageCount;
    public int pageSize;
    public long recordCount;
    public List<Item> recordList;

    /**
     * A non-static inner class, so every Item needs an enclosing FactoryEntity instance and holds
     * a reference to it.
     */
    public class Item {
        //工厂头像
        public String factoryImg;
        //档口名字
        public String shopName;
        //联盟商id
        public long shopId;
        //关注状态 1 已关注 0未关注
        public int isFollowed;
        //所在城市
        public String area;
        //建厂年数
        public int years;
        //主营类目
        public String cateText;
        //合作店铺
        public int cooperateShop;
        //拖拉机档口标签
        //深度合作指数标签
        public int strengthFactory;
        public int strength;
        //原创   是否展示原创标签（1-是 0-否）
        public int isGoldShop;
        /**
         * equNum, output and fixedEmpNum are Strings, so these counts stay text and must be parsed
         * before any math.
         */
        public String equNum;
        //月产量
        public String output;
        public String fixedEmpNum;
        public int isBlock;
        public String addressText;
        public String creditLevel;
        //加工技术
        public List<BaseSloganEntity> processingTechnology;
        //特色加工方法
        public List<BaseSloganEntity> processingMethod;
        //外发加工
        public List<BaseSloganEntity> foreign;
        public SensorEventDataEntity sensorData;
    }
}
