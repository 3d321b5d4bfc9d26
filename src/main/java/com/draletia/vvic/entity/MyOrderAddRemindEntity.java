package com.draletia.vvic.entity;

/**
 * 补款提醒实体
 */
public class MyOrderAddRemindEntity {
    /**
     * 弹层的标题
     */
    public String showTitle;

    /**
     * 弹层的内容
     */
    public String showDesc;

}
