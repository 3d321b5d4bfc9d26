/*
 * Carries a single int holding the total number of messages.
 */
package com.draletia.vvic.entity;

/**
 * 消息总条数统计实体
 **/
public class MessageTotalCountEntity {
    public int total;
}
