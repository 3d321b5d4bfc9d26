/*
 * Holds a count and a list of floor-area entries. Each entry carries market, zone and district ids
 * and an isCheck flag that starts false.
 */
package com.draletia.vvic.entity;

public class SelectFloorDataEntity {


    public int count;
    public java.util.List<ListBean> list;

    /**
     * A non-static inner class, so each ListBean needs an enclosing SelectFloorDataEntity
     * instance.
     */
    public class ListBean {
        public int id;
        public int marketId;
        public int businessZoneId;
        public int districtId;
        public String floor;
        public String area;
        public String floorAreaName;
        public int addressType;
        public boolean isCheck;

    }
}
