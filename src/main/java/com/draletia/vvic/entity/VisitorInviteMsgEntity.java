/*
 * Paged result of messages: four paging counters and a list of message records. Each record
 * carries text or pictures, a jump target, a send time, speaker details and an optional favorite
 * state tied to a shop id.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

public class VisitorInviteMsgEntity {
    public int             totalCount;
    public int             pageNum;
    public int             pageSize;
    public int             totalPage;
    public List<MsgEntity> dataList;

    public static class MsgEntity {
        public String             title;
        public JumpModel          jumpModel;
        public String             sendTime;
        public int                contentType;
        /**
         * Unlike every other collection in this file, picUrlList is a plain array rather than a
         * List.
         */
        public String[]           picUrlList;
        public String             sessionCode;
        public String             speaker_uid;
        public String             speakerNickname;
        public int                isSpeaker;
        public FavoriteDataEntity favoriteData;
        public String             content;
    }

    public static class FavoriteDataEntity {
        public String inviteeUserId;
        public int    favoriteStatus;//0 ,未收藏 1 已收藏
        public long   shopId;
    }
}
