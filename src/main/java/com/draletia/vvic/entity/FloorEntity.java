/*
 * Describes one floor section and the stalls listed there. Each stall repeats the subarea,
 * sub-name, floor and is_market values of its section.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class FloorEntity {

    public int id_stall_table;
    public String subarea; //所属分区，比如"F区",树状结构 第二级，单击树状结构二级列表展示亚分区,Tag显示第一位
    public String subName;//亚分区名称 比如"淘宝亲子用品/孕妇装"
    public int floor;
    /**
     * May be null, since no default list is assigned.
     */
    public List<Stall> shops;//显示的店铺信息
    public String area;

    public int is_market;//0：淘宝档口；1：vvic档口

    public static class Stall {
        public long id;
        public String name;
        public String subarea;
        public String subName;
        public int floor;
        public int is_market;//'0：淘宝档口；1：vvic档口'

        /**
         * 二级列表展示 楼层和subarea+dy+档口编号
         */
        public String position;
    }
}
