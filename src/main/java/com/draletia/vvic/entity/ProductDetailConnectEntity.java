/*
 * Holds contact channels and shop identity for a product detail page, with a separate int flag for
 * each channel and a boolean for management rights.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

//商品详情联系客服
public class ProductDetailConnectEntity implements Serializable {

    public String number;
    public String qq;
    public String wangwang;
    public String wechat;

    public String shopName;
    public String shopId;

    public String tid;
    public String sid;
    /**
     * Starts at 1, not the int default of 0, so an instance with no value set reports 1.
     */
    public int isMemberShop =1;
    //是否有business management权限
    public boolean isBusinessManageRight = false;
    public String attention;
    public String t_address;
    /**
     * qqRight, wangwangRight and wexinRight are ints whose values are not defined here.
     */
    public int qqRight;
    public int wangwangRight;
    public int wexinRight;
    public String tel;

    public int entityTag;
}
