package com.draletia.vvic.entity;

import java.util.List;

public class FirstOrderGuideEntity {

    /**
     * type : 1
     * triggerList : [{"conditionType":1,"type":1},{"conditionType":3,"condition":"3","type":1}]
     * group : 1
     */

    public int type;
    public int group;
    public List<Trigger> triggerList;

    public static class Trigger {
        /**
         * conditionType : 1
         * type : 1
         * condition : 3
         */

        public int conditionType; //条件类型 1：清空搜索框  3：点击单下单 4：点击代发下单
        public int type;
        /**
         * Kept as a String because it may hold a keyword, an item id or a shop id. As in the
         * example above, it can be absent for some condition types.
         */
        public String condition; //values  ： 搜索时 ：关键字 ，点击单个下单时：itemid , 点击整店下单时：shopid
    }
}
