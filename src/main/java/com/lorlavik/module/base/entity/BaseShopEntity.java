/*
 * Plain public-field holder for a shop and its market location. Values that look numeric, such as
 * status and top, are stored as strings, and the three flags start false.
 */
package com.lorlavik.module.base.entity;

public class BaseShopEntity {

    public String shopId;
    public String shopName;
    public String status;
    public String top;

    public String marketCode;
    public String marketId;
    public String marketName;
    public String address;
    public String floor;
    public String positionId;
    public String positionName;

    public boolean isFollowed;//是否已经关注了
    public boolean isMemberShop;//是否是大会员的档口
    public boolean isBlock;//是否是黑名单
}
