/*
 * Models a page of followed stall records. Each record has ad ids, location, a first product image
 * and an upload count, plus flags for a checkbox selection mode.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class FocusStallEntity {

    public int currentPage;
    public int pageCount;
    public int pageSize;
    public long recordCount;
    public List<Item> recordList;

    public static class Item {

        public String adId;
        public String address;
        /**
         * A String here, though the other entities in this package store adsType as an int.
         */
        public String adsType;//广告素材包类型 8-礼服搜索-神马， 4-更多档口-神马
        public String areaId;
        public String floor;//楼层，显示 + F
        public long id;
        public String index_img_url;//档口的第一个商品图
        public String market;
        public String orderId;//订单id
        public String orderMaterialId;//订单素材id
        public String position;//位置：1楼-48号
        public String primary_cate;//档口其他信息
        public SensorEventDataEntity sensorData;
        public String shop_name;
        public int strength = 0;
        public int strengthFactory;
        public int type;//item的type, 0：代发，1：寄卖, // 3:工厂直发 4:自发空白推荐
        public int item_type;
        public int up_num;//上货量
        /**
         * 橱窗结构员需要
         */
        public boolean isCheck;
        /**
         * Both checkbox flags default to false until set.
         */
        public boolean showCheckLayout;
        public long time;
        public int isPickItem;//0普通商品 1.橱窗商品
        public int status;
    }
}
