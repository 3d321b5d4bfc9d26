/*
 * Lists markets with their floors and selection state for a two-level selection list.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class MarketPropertyEntity {

    public List<Property> marketList;

    public static class Floor {
        /**
         * area and subarea start as empty strings on a new Floor rather than null.
         */
        public String area = "";
        public String subarea = "";
        public int bid;
        public int floor;

        //isSelect 相当于 boolean select
        public boolean isSelect;
    }

    /**
     * Property and Floor do not override equals, so they compare by identity; _selectFloor matches
     * an entry of floors only if it is that same instance.
     */
    public static class Property {
        public String bname;
        public List<Floor> floors;
        public int bid;
        public int support_subarea;
        //相当于 boolean select
        public boolean isSelect;
        //用于在二级列表选中的临时变量
        public Floor _selectFloor;
    }
}
