/*
 * Holds one trade-record filter option: its name and whether it is checked.
 */
package com.draletia.vvic.entity;

public class TradeRecordFilterEntity {

    public boolean isCheck;
    public String name;// 收支类型名称,过滤时，传入

}
