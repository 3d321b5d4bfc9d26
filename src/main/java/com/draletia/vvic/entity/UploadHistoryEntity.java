package com.draletia.vvic.entity;

import java.util.List;

public class UploadHistoryEntity {

    public int currentPage;
    public long recordCount;
    public int pageCount;
    public int pageSize;
    public List<Item> recordList;

    public static class Item {
        public String id;
        public int item_type;// int 1:tb; 2:dy; 3:vip; 4:平台
        public String toPlatName;// 上架平台
        /**
         * time is a long, but ctime and expiredTime come as strings, and expiredTime must be
         * parsed as a long timestamp.
         */
        public long time;// 时间
        public String record_id;// 记录ID
        public String art_no;
        /**
         * Status 1 means still uploading, which is when the fields below are filled.
         */
        public int status;//  (1 上架中 2 成功 3 失败)
        public String title;
        public String index_img_url;
        public String errorMsg;
        // 正在上架中的 字段
        public String ctime;//string 广告插入时间
        public String expiredTime;//string faile字段 过期时间 long类型时间戳
        public String bname;//string 品牌
        public String shop_name;//string 店铺名称
        public String discount_price;//string 价格
        public String city_market_id;//string 档口id
        public String city_market_code;
        public String address;//string 地址
        public String position;//string 档口位置
        public String floor;//string 楼层

        public boolean showCheckLayout;//	是否展示checkbox反选
        public boolean isCheck;//	是否选中checkbox 反选后
        public int errorType;//	错误类型 1 未授权 2 无档口 3 未自定义 (3 4)
        public int strength = 0;
        public SensorEventDataEntity sensorData;
        public List<BaseSloganEntity> sloganList;
    }

}
