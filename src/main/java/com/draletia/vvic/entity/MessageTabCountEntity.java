/*
 * Pairs a message tab's int type with its message count.
 */
package com.draletia.vvic.entity;

/**
 * 消息tab页面统计实体
 **/
public class MessageTabCountEntity {
    public int type;
    public int count;
}
