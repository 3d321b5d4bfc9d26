/*
 * Holds the notice list. Each NoticeMsg carries display text and an image, a messageCount and
 * messageType, session and partner ids, the last receive time as a string, and a divider flag for
 * rows that separate list sections.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 通知中心实体
 */
public class NoticeCenterEntity{
    public List<NoticeMsg> list;

    public static class NoticeMsg {
        public String imageUrl;
        public int messageCount;
        public String title;
        public String content;
        public int messageType;
        public String sessionCode;
        public String partnerUserId;
        public String lastReceiveTime;

        // 是否是列表间分割线
        public boolean _isListDivider_ = false;
    }
}
