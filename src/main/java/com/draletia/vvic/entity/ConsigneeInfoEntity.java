/*
 * Receiver address record for an order: region codes, order id, phone, name and detail text, all
 * Strings.
 */
package com.draletia.vvic.entity;

public class ConsigneeInfoEntity {
    //省市区的code
    public String province;
    public String city;
    public String area;
    //	省中文
    public String address;
    //	订单id
    public String orderId;
    //	收货人电话
    public String mobile;
    //	收货人详细信息
    public String consigneeInfo;
    //	国内实际中的区
    public String country;
    //	收货人
    public String consignee;
}
