/*
 * Holds one page of message entries with paging counters, a total count and a date string. Each
 * Item carries text, image, time, ids, int flags and a JumpModel.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

/**
 * 消息通知列表item实体
 **/
public class MessageListEntity {

    public int currentPage;
    public int pageCount;
    public int pageSize;
    public List<Item> recordList;
    public long recordCount;
    public String date;

    public static class Item {
        public String id;
        public String title;
        public String content;
        public String imgUrl;
        public String createTime;
        public JumpModel jumpModel;
        public int status;
        public int type;
        public String itemId;
        public String orderId;
        public String artNo;
        public int tbOff;
        public int isOff;
    }

}
