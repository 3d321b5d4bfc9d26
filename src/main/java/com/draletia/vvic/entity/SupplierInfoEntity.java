package com.draletia.vvic.entity;

public class SupplierInfoEntity {

    /**
     * benchMark : true
     * supplierName : 供应商名
     * businessDistrict : 供应商地址
     */
    public boolean benchMark;
    public String supplierName;
    public String businessDistrict;

}
