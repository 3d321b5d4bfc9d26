package com.draletia.vvic.entity;

/**
 * The type and desc in the note have no fields here. Only cartNum is read.
 */
public class ShopCartCountEntity {

    /**
     * "cartNum": 3
     * type :int 1，还木有；2，里面有东西
     * desc :string  显示描述
     */

    public int cartNum; // 购物车数目
}
