package com.draletia.vvic.entity;

import java.io.Serializable;

/**
 * 档口地址
 */
public class ShipAddressEntity implements Serializable {

    public String name; // (string): 姓名,
    public String mobile; // (string): 手机号,
    public String address; // (string): 详细地址,
    public String country; //  (string, optional): 国家名,
    /**
     * The optional ids are ints, so an absent id reads as 0, while an absent name is null.
     */
    public int countryId; //  (integer, optional): 国家id,
    public String province; //  (string, optional): 省名,
    public int provinceId; //  (integer, optional): 省id,
    public String city; //  (string, optional): 市名,
    public int cityId; //  (integer, optional): 市id,
    public String area; //  (string, optional): 区名,
    public int areaId; //  (integer, optional): 区id,
    public String street; //  (string, optional): 街道名,
    public int streetId; //  (integer, optional): 街道id,
    public String shopShipperId; //  (string, optional): 发货单配置id,
    /**
     * Both are prebuilt strings. The second one also carries the contact details along with the
     * address.
     */
    public String completeAddress; //  (string, optional): 完整地址信息,
    public String completeContactAddress; //  (string, optional): 完整联系人信息带地址
}
