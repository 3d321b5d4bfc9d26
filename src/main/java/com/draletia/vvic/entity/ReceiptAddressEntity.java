package com.draletia.vvic.entity;

import java.io.Serializable;

/**
 * describe : 收货地址
 */
public class ReceiptAddressEntity implements Serializable {
    /**
     * Region ids are ints and names are strings. consigneeName and consigneeMobile carry the same
     * data under the camelCase names that AddressData uses.
     */
    public String id;    //已有地址的id
    public String consignee;   //收货人姓名
    public String telephone;     //收货人手机号
    public String country;     //country
    public int country_id;     //国家编码
    public String province;       //provence
    public int province_id;      //省编码
    public String city;     //city
    public int city_id;        //市编码
    public String area;
    public int area_id;      //区编码
    public String street;      //street
    public int street_id;        //街道编码
    public String address;        //收货地址
    public String zip_code;        //邮编
    public String mobile;
    public int status;        //				地址状态
    public int is_default;        //				是否默认地址	0：否；1：是

    public String consigneeName;//通用地址处理
    public String consigneeMobile;//通用地址处理
}
