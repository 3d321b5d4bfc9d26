/*
 * Price of one item at one customer level in a shop; itemLevelPrice is a string and isDefault is
 * an int flag.
 */
package com.draletia.vvic.entity;

public class SAASProductPriceEntity {

    /*{
"shopId": "02011244363400",
"itemId": "2121865957",
"levelId": "4059",
"levelName": "八噶",
"itemLevelId": "731025",
"itemLevelPrice": "2222.00",
"isDefault": 1
}*/
    public String shopId;
    public String itemId;
    public String levelId;
    public String levelName;
    public String itemLevelId;
    public String itemLevelPrice;
    public int    isDefault;


}
