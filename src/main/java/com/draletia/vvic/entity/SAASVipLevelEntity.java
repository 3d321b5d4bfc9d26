package com.draletia.vvic.entity;

import java.util.List;

public class SAASVipLevelEntity {

    public List<Item> recordList;

    /**
     * Every field is a String, though the sample sends state, isDefault and memberSum as numbers.
     * Compare with "1", not 1.
     */
    public static class Item {
        /**
         * shopId : shop123
         * levelId : 2
         * name : 银卡客户
         * price : 1
         * state : 1
         * stateDisplay : 已停用
         * isDefault : 0
         * memberSum : 0
         * discountType : 固定折扣价
         * discountAmount : 5
         * discountAmountDisplay : 固定折扣价（5折）
         * buttonList : [{"type":1,"name":"启用","tipDesp":""},{"type":2,"name":"编辑","tipDesp":""},{"type":3,"name":"删除","tipDesp":""}]
         * privilegeStatus : 1
         */

        public String  shopId;
        public String  levelId;
        public String  name;
        public String  state;
        public String  stateDisplay;
        public String  isDefault;
        public String  memberSum;
        /**
         * One sample gives display text and the other the code 1. Codes 0 to 5 are listed at the
         * end of the file.
         */
        public String  discountType;
        public String  discountAmount;
        public String  privilegeStatus;
        public String  discountAmountDisplay;
        public List<ButtonItem> buttonList;


        public static class ButtonItem {
            /**
             * type : 1
             * name : 启用
             * tipDesp :
             */

            public String  type;
            public String  name;


        }
    }

/*{
    "recordList": [{
        "shopId": "shop123",
        "levelId": "2",
        "name": "银卡客户",
        "price": "1",
        "state": 1,
        "stateDisplay": "已停用",
        "isDefault": 0,
        "memberSum": 0,
        "discountType": 1,
        "discountAmount": "5",
        "discountAmountDisplay":"固定折扣价（5折）",
        "buttonList": [{
        "type":1,
        "name":"启用",
        "tipDesp":""
        },
        {
            "type": 2,
            "name": "编辑",
            "tipDesp":""
        },
        {
            "type": 3,
            "name": "删除",
            "tipDesp":""
        }
        ],
        "privilegeStatus": 1
        }]
        }*/

    /*
    discountType:
    "5":"固定折扣价折扣",
    "4":"不计价折扣额",
    "3":"计价折扣额",
    "2":"固定折扣价",
    "1":"计价劲爆价",
    "0":"不计价劲爆价"
     * type : 1	// 1启用 2编辑 3删除
     * name : 启用	// 显示名称
    */
}
