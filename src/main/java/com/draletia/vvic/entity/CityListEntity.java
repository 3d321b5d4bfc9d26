/*
 * Holds a list of cities, each with display data, int flags and its own tab list.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class CityListEntity {

    public List<City> cityList;

    public static class City {

        public String id;
        public String name;
        public String code;
        public String type;
        public String introduction;
        public String indexImage;
        public int showHot;
        public int modelFlag;
        public int strengthFlag;
        // 是否展示电商好店榜(本地推)轮播,1:展示,0:不展示
        public int strengthShopFlag;

        public int shopDfFlag;
        /**
         * The flags are ints, except panggeFlag, which is a String.
         */
        public String panggeFlag;
        public List<MarketTabListEntity> tabList;
        public boolean isCheck;
        public String group;
    }

}
