/*
 * Flat row for a bill record list: a type code, the order header (OrderInfo), one Product and the
 * order Total, plus a reprint flag. The sample shows that orderNo can arrive empty while orderId
 * is set.
 */
package com.draletia.vvic.entity;

public class SAASBillRecordListEntity {

    /**
     * type : 1
     * orderInfo : {"customerId":"k001","customerName":"王五","orderId":"214","orderNo":"","customerTel":"13900000000","shopId":"shop1","ctime":"2018-12-24 12:01:25","ymd":"2019-01-19"}
     * product : {"itemId":"itemId","artNo":"artNo","title":"title","color":"color","size":"size","type":1,"total":1,"changePrice":"9.99","originPrice":"9.99","indexImgUrl":"http://www.xxx.com/1.jpg"}
     * total : {"totalNum":1,"originPrice":"225.00","changePrice":"225.00"}
     */

    public int type;
    public OrderInfo orderInfo;
    /**
     * Shares the SAASBillRecordEntity.Product type, so any change to that class changes this row
     * as well.
     */
    public SAASBillRecordEntity.Product product;
    public Total     total;
    public int reprintFlag;


    public static class OrderInfo{
        /**
         * customerId : k001
         * customerName : 王五
         * orderId : 214
         * orderNo :
         * customerTel : 13900000000
         * shopId : shop1
         * ctime : 2018-12-24 12:01:25
         * ymd : 2019-01-19
         */

        public String customerId;
        public String customerName;
        public String orderId;
        public String orderNo;
        public String customerTel;
        public String shopId;
        public String ctime;
        public String ymd;

        /**
         * Explicit no-argument constructor, so an OrderInfo can be created empty and filled field
         * by field.
         */
        public OrderInfo() {
        }


    }


    /**
     * Totals as in the sample: totalNum is an int, while both prices stay strings such as
     * "225.00".
     */
    public static class Total {
        /**
         * totalNum : 1
         * originPrice : 225.00
         * changePrice : 225.00
         */

        public int    totalNum;
        public String originPrice;
        public String changePrice;

    }

}
