/*
 * Wraps one basic-info block holding a shop's name, address and int id.
 */
package com.draletia.vvic.entity;

public class SupplierShopMainInfoEntity {

    public BasicInfoBean basicInfo;

    public static class BasicInfoBean {

        public String address;
        public String name;
        public int id;
    }
}
