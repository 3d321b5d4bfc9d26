/*
 * Serializable data for the layer shown after an SP complaint: shop flags, text lines, a nested
 * text block with a type code and text arrays, the last complaint text, and a successful appeal
 * record.
 */
package com.lorlavik.module.shop.entity;

import java.io.Serializable;

/**
 * 商品详情SP投诉提交之后的浮层展示
 */
public class SpComplainHoverEntity implements Serializable {

    public int isSpPrivilegeShop;//int型，是否是SP保护特权店铺商品
    public int isSpBlackShop;//int型，0-不是，1-是
    public String[] fieldText; //String型的文案字符串
    /**
     * int类型， 1-scene1 2-scene2 红色浮层需求 3-最终浮层 4-最终浮层 白色浮层需求）
     * String型，红色字体的字段内容（向左滚动文字）
     * String型，白色字体的字段内容（常驻白色文字）
     */
    public SpProtectTextVo spTheftTextVo;
    /**
     * May be null.
     */
    public String spComplaintText;//上次投诉结果，字符串，可能为null

    public AppealRecord appealRecord;

    /**
     * 申诉成功的记录
     */
    public static class AppealRecord{
        public String artNo;//申诉成功的货号
        public String title;//申诉成功的标题
        public String appealSuccessTime;//申诉成功时间(yyyy.mm.dd)
        public String indexImageUrl;//申诉成功图片地址
    }

    /**
     * Unlike the outer class, neither this class nor AppealRecord implements Serializable.
     */
    public static class SpProtectTextVo {
        public int type;
        public String[] outsideLightTextList;
        public String[] insideLightTextList;
        public String inside;
        public String outside;
    }

}
