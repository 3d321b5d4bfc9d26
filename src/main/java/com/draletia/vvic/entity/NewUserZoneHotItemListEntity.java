package com.draletia.vvic.entity;

/**
 * 用户空间-二级列表
 */
public class NewUserZoneHotItemListEntity extends NewUserZoneHomeEntity.HotItemBean {
    /**
     * totalCount	item总个数
     * pageSize	页码大小
     * pageNum
     * totalPage	总页数
     */
    public int totalCount;
    /**
     * Inherits title, the descriptions, bgUrl and list from HotItemBean, and adds paging and
     * traceId on top.
     */
    public int pageSize;
    public int pageNum;
    public int totalPage;
    public String traceId;
}
