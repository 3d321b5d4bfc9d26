package com.draletia.vvic.entity;

import java.util.List;

/**
 * Prices for one SKU, with one SKULevel per customer level. Each entry's skuId equals id, "234" in
 * the sample.
 */
public class SAASSkuPriceEntity {

    /*{
"id": "234",
"itemId": "2121865957",
"color": "表色",
"size": "尺码",
"skuLevelList": [
{
"skuLevelId": "62251",
"levelId": "4059",
"levelName": "八噶",
"skuId": "234",
"skuLevelPrice": "1111",
"shopId": "123123"
"isDefault": 1
}
]
}*/

    public String id;
    public String itemId;
    public String color;
    public String size;
    public List<SKULevel> skuLevelList;

    public static class SKULevel {
        public String skuLevelId;
        public String levelId;
        public String levelName;
        public String skuId;
        public String skuLevelPrice;
        public String shopId;
        public int    isDefault;
    }

}
