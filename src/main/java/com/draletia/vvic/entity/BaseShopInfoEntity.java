package com.draletia.vvic.entity;

/**
 * 描述： 商品流筛选信息档口entity
 */
public class BaseShopInfoEntity {
    // 档口id
    public String shopId;
    // 档口name
    public String shopName;
    // 市场id
    public String marketId;
    // 市场name
    public String marketName;
    // 档口地址
    public String address;
    // 档口位置id
    public String positionId;
    // 档口位置name
    public String positionName;
    // 档口楼层
    public String floor;
    // 档口是否上架
    public boolean isBlock;
    // 档口是否收藏
    public boolean isFollowed;
    // 是否满星
    public boolean isMemberShop;
    // 档口状态 0-开张 1-仓库补货 2-回家 3-开业时间另行通知
    public int status;
    // top
    public int top;
}
