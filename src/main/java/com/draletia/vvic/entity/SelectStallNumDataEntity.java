/*
 * Holds a count and a list of stall numbers, each linked to a floor-area id and carrying an
 * isCheck flag.
 */
package com.draletia.vvic.entity;

public class SelectStallNumDataEntity {


    public int count;
    public java.util.List<ListBean> list;

    /**
     * Static, unlike the list beans of the floor and market entities.
     */
    public static class ListBean {
        public int floorAreaId;
        public int id;
        public String num;

        public boolean isCheck;
    }
}
