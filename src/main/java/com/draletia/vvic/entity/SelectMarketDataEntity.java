/*
 * Holds a count and a list of market entries, each with ids, a name, a send-area type and an
 * isCheck flag that starts false.
 */
package com.draletia.vvic.entity;

public class SelectMarketDataEntity {


    public int count;
    public java.util.List<ListBean> list;

    public class ListBean {
        public int id;
        public String name;
        public int businessZoneId;
        public int districtId;
        public int sendAreaType;

        public boolean isCheck;
    }
}
