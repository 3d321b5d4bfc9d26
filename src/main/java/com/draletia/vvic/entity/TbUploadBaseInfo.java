package com.draletia.vvic.entity;

public class TbUploadBaseInfo {
    public String approveStatus;// 上架方式(商品状态)，1：出售中，0贮藏
    public String mCode; // 商家设置的外部id
    public float itemWeight; // 包装的重量，kg为单位
    public String mTitle;// 标题
    public String mDesc;// 描述
    public boolean mobileDetail;//是否使用手机端描述
    public boolean hasShowcase;//橱窗推荐 默认false
    public String mShopCategoryId;// 店铺类目
    public String mDeliveryMouldId;// 运费配置
    public String listTime;// 定时上架时间
    public String mProfit;//利润空间
    /**
     * Kept as text with two decimals, e.g. 12.5 becomes "12.50", while itemWeight stays a float in
     * kilograms.
     */
    public String price;//价格 保留两位小数点
    public String wirelessDesc;
}
