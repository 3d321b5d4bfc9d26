package com.draletia.vvic.entity;

import java.util.List;

/**
 * Describe：After-market type list entity class
 */
public class AfterSalesTypeEntity {
    public int memberType;
    public Member member;
    public List<ListBean> list;

    /**
     * One selectable type. A missing int type reads 0, which is not one of the listed codes.
     */
    public static class ListBean {
        // 1. Only force refund 2. Return or exchange

        public int type;
        public String typeName;
        // Only refunded
        public String typeDesc;
        public String image;

    }

    /**
     * Member status for the type list. Amounts are strings, so compare them only after parsing.
     */
    public static class Member {
        public String rule;
        public String normalDesc;
        public String totalAmount;
        public String currentAmount;
        public int vipLevel;
    }
}
