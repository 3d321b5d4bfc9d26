/*
 * Detail performance module: a module name, two Data blocks for purchase and quality sharing one
 * shape, and a stock risk reminder.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

public class DetailPerformanceEntity implements Serializable {
    /**
     * purchase : {"_checked":1,"_key":"","_title":"采购单量:","args":[],"content":"落地","format":""}
     * quality : {"_checked":1,"_key":"","_title":"售后:","args":[],"content":"商家实力","format":""}
     * moduleName : 近期趋势
     */
    public String moduleName;
    public Data purchase;
    public Data quality;
    public StockRiskReminderEntity stockRiskReminder;

    /**
     * Field names mirror the underscore keys of the sample; _checked is an int flag, and args is
     * an array that can be empty.
     */
    public static class Data implements Serializable {
        /**
         * _checked : 1
         * _key :
         * _title : 采购单量:
         * args : []
         * content : 落地
         * format :
         */


        public int _checked;
        public String _key;
        public String _title;
        public String content;
        public String format;
        public String[] args;

    }

    /**
     * 首页库存风险提醒
     */
    public static class StockRiskReminderEntity implements Serializable {
        /**
         * title : 检测到2个loading中的款库存不足可能导致翻车！
         * description : 点击按钮查找同类款替换 ， 订单不会翻车~
         * showSameStyleButton : true
         * type : 0转pcs,1转pss
         */

        public String title;
        public String description;
        public boolean showSameStyleButton;
        /**
         * type holds 0 or 1 as text, so compare it as a String, not an int.
         */
        public String type;
    }
}
