/*
 * Holds one page of a user's return records: paging counters, the total record count as a long,
 * and a list of Item entries.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 登录账户的返现记录
 */
public class MemberReturnRecordEntity {
    public int currentPage;
    public int pageCount;
    public int pageSize;
    public List<Item> recordList;
    public long recordCount;

    public static class Item {
        public String createTime;
        public boolean isRed;
        public String operateType;
        public String orderReturnAmount;
    }
}
