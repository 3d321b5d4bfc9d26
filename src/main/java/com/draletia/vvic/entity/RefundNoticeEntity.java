package com.draletia.vvic.entity;

/**
 * describe: 退货公告
 */
public class RefundNoticeEntity {
    /**
     * Show the notice only when this is 1.
     */
    public int isShow;//            是否显示：0不显示，1显示
    public String noticeUrl;        //公告URL
    public String noticeDescribe;        //公告文案
}
