/*
 * Three counts kept as strings, so they must be parsed before comparing.
 */
package com.draletia.vvic.entity;

public class StockUnReadNumEntity {
    public String waitStockCount;//待预入个数
    public String preWarehousingCount;//预入库单个数
    public String preScaningCount;//精简入库单个数
}
