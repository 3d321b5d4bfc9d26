/*
 * Holds one order's full detail: a header (time, number, shop, customer, operator), counts, money
 * totals as strings, a print Template and three Detail lists. The lists hold all lines, sold lines
 * and refunded lines. No nested type has logic; each is a plain holder of fields.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 特权商订单详情
 */
public class SAASOrderDetailEntity {

    /**
     * ctime : 2018-10-25 12:00:00
     * orderNo : 22333
     * totalNum : 1
     * totalDebt : 10
     * originPrice : 100
     * printType : 1
     * template : {"shopName":1,"operator":1,"consumer":1,"alipay":1,"wechat":0,"orderNo":1,"createTime":1,"address":1,"refundNo":1,"comment":1,"remark":"","refundOperator":1,"refundConsumer":1,"refundTime":1,"alipayUrl":"https://www.baidu.com/img/bd_logo1.png","wechatUrl":"https://www.baidu.com/img/bd_logo1.png"}
     * orderDetailList : [{"isTemp":0,"type":1,"artNo":"345345","size":"M","color":"红色","unitPrice":"10","num":1,"actualPrice":5,"customerPrice":9}]
     * saleOrderList : [{"isTemp":0,"skuNum":0,"type":1,"artNo":"345345","size":"M","color":"红色","unitPrice":"10","num":1}]
     * refundOrderList : [{"isTemp":0,"skuNum":0,"type":1,"artNo":"345345","size":"M","color":"红色","unitPrice":"10","num":1}]
     */

    public String                   ctime;
    public String                   orderNo;
    public String                   shopId;
    public String                   shopName;
    public String                   shopTel;
    /**
     * Starts as an empty string, so it reads "" rather than null until a value is assigned.
     */
    public String                   shopAddress = "";
    /**
     * totalNum, getNum and returnNum are separate ints, and nothing here keeps totalNum in step
     * with the other two.
     */
    public int                      totalNum;
    public int                      getNum;
    public int                      returnNum;
    public String                   totalDebt;
    public String                   orderTotal;
    public String                   originPrice;
    public int                      printType;
    public String                   customerName;
    public String                   operatorName;
    public String                   ymd;
    public String                   customerTel;
    /**
     * Print layout switches. The sample gives each switch 1 or 0, while remark, alipayUrl and
     * wechatUrl are strings.
     */
    public Template                 template;
    /**
     * orderDetailList, saleOrderList and refundOrderList share the Detail type, so sold and
     * refunded lines have the same fields as ordinary ones.
     */
    public List<Detail> orderDetailList;
    public List<Detail>    saleOrderList;
    public List<Detail>    refundOrderList;

    /**
     * These money values stay strings, as do totalDebt, orderTotal and originPrice; parse them
     * before doing any arithmetic.
     */
    public String actualPrice;
    public String saleActualPrice;
    public String returnPrice;
    public String saleOriginPrice;

    public static class Template {

        /**
         * shopName : 1
         * operator : 1
         * consumer : 1
         * alipay : 1
         * wechat : 0
         * orderNo : 1
         * createTime : 1
         * address : 1
         * refundNo : 1
         * comment : 1
         * remark :
         * refundOperator : 1
         * refundConsumer : 1
         * refundTime : 1
         * alipayUrl : https://www.baidu.com/img/bd_logo1.png
         * wechatUrl : https://www.baidu.com/img/bd_logo1.png
         */

        public int    shopName;
        public int    operator;
        public int    consumer;
        /**
         * This switch is missing from the sample above, so it stays 0 unless it is set.
         */
        public int    totalDebt;
        public int    alipay;
        public int    wechat;
        public int    orderNo;
        public int    createTime;
        public int    address;
        public int    refundNo;
        public int    comment;
        public String remark;
        public int    refundOperator;
        public int    refundConsumer;
        public int    refundTime;
        public String alipayUrl;
        public String wechatUrl;

    }

    public static class Detail {
        /**
         * isTemp : 0
         * type : 1
         * artNo : 345345
         * size : M
         * color : 红色
         * customerPrice : 9
         * unitPrice : 10
         * num : 1
         * actualPrice : 5
         */

        public int    orderType;//0:实体库存，1:其他
        public int    isTemp;
        public int    type;
        public String artNo;
        public String size;
        public String color;
        public String changePrice;
        public String actualPrice;
        public int    skuNum;
    }

}
