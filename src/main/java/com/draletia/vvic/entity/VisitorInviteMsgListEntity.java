/*
 * Has the same four paging counters as VisitorInviteMsgEntity, but its entries are
 * NoticeCenterEntity.NoticeMsg records rather than MsgEntity.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class VisitorInviteMsgListEntity {
    public int                                totalCount;
    public int                                pageNum;
    public int                                pageSize;
    public int                                totalPage;
    public List<NoticeCenterEntity.NoticeMsg> dataList;
}
