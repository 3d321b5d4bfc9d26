/*
 * Holds the located city and whether it is a valid market; City carries ids, a tab list and int
 * feature switches.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class LocationEntity {

    /**
     * 是否有效市场（历史有效市场）
     */
    public boolean isExist;
    public LocationEntity.City city;

    /**
     * The switches are ints with documented values. strengthFlag has three states, 0, 1 and 2, so
     * it cannot be tested as a boolean.
     */
    public static class City {
        public String code;
        public String id;
        public String name;
        public String type;
        public String panggeFlag;
        public List<MarketTabListEntity> tabList;
        //是否展示通款入口开关 1=展示 0=不展示
        public int modelFlag;
        //万优选入口商铺下单开关，1=展示，0=不展示
        public int shopDfFlag;
        //万优选实巡订单业务开关,1-能进入开，0-能进入关
        public int strengthShopFlag;
        //万优选品质开关，1-品质开（strength】2-工厂搜索（strength_factory】0-品质隐藏，后边拓展再修改
        public int strengthFlag;
    }
}
