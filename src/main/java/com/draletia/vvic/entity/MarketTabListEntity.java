package com.draletia.vvic.entity;

/**
 * The documented type codes skip values (1, 2, 4, 7), so no other number maps to a tab here.
 */
public class MarketTabListEntity {

    public String name;
    //1 市场
    //2 工厂
    //4 优选
    //7 实巡
    public int type;
}
