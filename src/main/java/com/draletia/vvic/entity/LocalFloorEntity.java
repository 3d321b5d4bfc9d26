/*
 * Describes one floor entry with area and sub-area names, floor number, a selection flag and an
 * isMarket int.
 */
package com.draletia.vvic.entity;

public class LocalFloorEntity {
    public String area;
    public String subName;
    public String subarea;
    public int floor;
    public boolean isSelect;
    public int isMarket;
}
