/*
 * A contact entry whose type selects how content is read.
 */
package com.draletia.vvic.entity;

public class CustomerEntity {
    /**
     * 1客服2微信
     */
    public int type;
    /**
     * 客服：接口返回格式1原先2现在
     * 微信：号码
     */
    public String content;
}
